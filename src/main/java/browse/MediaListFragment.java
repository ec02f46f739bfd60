package browse;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.*;
import android.widget.*;

import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;
import fragment.Fragment;
import logging.LogUtils;
import mediasession.ControllerCallback;
import mediasession.PlaybackControlsHost;

/** The children of argument "media_id": a tap plays a track or opens a browsable item; a session error shows above. */
public class MediaListFragment extends Fragment {
    public static final String TAG = LogUtils.makeLogTag(MediaListFragment.class);
    public MediaItemAdapter adapter;
    private TextView errorView;
    /**
     * Kind 3, made once per fragment so the same instance that H registers can be unregistered in
     * I.
     */
    private final ControllerCallback controllerCallback = new ControllerCallback(this, 3);

    public String getMediaId() {
        return getArguments().getString("media_id");
    }

    @Override
    public View z(LayoutInflater inflater, ViewGroup container, Bundle state) {
        adapter = new MediaItemAdapter(i());
        ListView list = new ListView(i());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The cast relies on loader having filled c with media items only.
            MediaBrowserCompat$MediaItem item = (MediaBrowserCompat$MediaItem) adapter.c.get(position);
            // Playable items are played by id with no extras; any other item is opened, which
            // replaces this fragment.
            if (item.isPlayable()) MediaControllerCompat.getMediaController(i()).getTransportControls().a.playFromMediaId(item.mDescription.mMediaId, null);
            else ((MusicPlayerActivity) i()).navigateToBrowser(item.mDescription.mMediaId);
        });
        LinearLayout root = new LinearLayout(i());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(errorView = new TextView(i()));
        root.addView(list);
        return root;
    }

    @Override
    public void H() {
        e0 = true;
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(i());
        if (controller == null) return;
        ((PlaybackControlsHost) i()).mediaBrowser.subscribe(getMediaId(), adapter.loader);
        controller.registerCallback(controllerCallback);
        // Reads the current state at once, so an error already present shows without waiting for a
        // callback.
        updatePlaybackState(controller.getPlaybackState());
    }

    @Override
    public void I() {
        e0 = true;
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(i());
        if (controller == null) return;
        controller.unregisterCallback(controllerCallback);
        ((PlaybackControlsHost) i()).mediaBrowser.unsubscribe(getMediaId());
    }

    public void updatePlaybackState(PlaybackStateCompat state) {
        // 7 is PlaybackStateCompat.STATE_ERROR; any other state, or none, clears and hides the
        // text.
        boolean error = state != null && state.mState == 7;
        errorView.setText(error ? state.mErrorMessage : null);
        errorView.setVisibility(error ? View.VISIBLE : View.GONE);
    }
}
