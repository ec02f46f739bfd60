package playall;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.*;
import android.widget.Button;

import browse.MediaListFragment;
import com.valnemex.lullabies.R;
import fragment.Fragment;
import logging.LogUtils;
import mediasession.ControllerCallback;

/** "Play all" plays the shown list from its first track; while something plays it reads "Pause" and pauses. */
public class PlayAllFragment extends Fragment {
    public static final String TAG = LogUtils.makeLogTag(PlayAllFragment.class);
    private Button button;
    private final ControllerCallback controllerCallback = new ControllerCallback(this, 4);

    @Override
    public View z(LayoutInflater inflater, ViewGroup container, Bundle state) {
        button = new Button(i());
        button.setText(R.string.play_all);
        button.setOnClickListener(view -> {
            MediaControllerCompat controller = MediaControllerCompat.getMediaController(i());
            MediaListFragment list = (MediaListFragment) getFragmentManager().findFragmentByTag(MediaListFragment.TAG);
            // The pause branch needs only the controller, because isPlaying is true only when the
            // controller is non-null. Starting needs both controller and list; without them the
            // click does nothing.
            if (isPlaying()) controller.getTransportControls().a.pause();
            else if (controller != null && list != null) {
                // Plays the first playable entry in adapter order by its media id and returns,
                // skipping entries that are not playable. If no entry is playable, nothing
                // happens.
                for (Object item : list.adapter.c) {
                    if (((MediaBrowserCompat$MediaItem) item).isPlayable()) {
                        controller.getTransportControls().a.playFromMediaId(((MediaBrowserCompat$MediaItem) item).mDescription.mMediaId, null);
                        return;
                    }
                }
            }
        });
        return button;
    }

    @Override
    public void H() {
        e0 = true;
        if (MediaControllerCompat.getMediaController(i()) == null) return;
        MediaControllerCompat.getMediaController(i()).registerCallback(controllerCallback);
        updatePlaybackControls();
    }

    @Override
    public void I() {
        e0 = true;
        if (MediaControllerCompat.getMediaController(i()) != null) MediaControllerCompat.getMediaController(i()).unregisterCallback(controllerCallback);
    }

    public void updatePlaybackControls() {
        button.setText(isPlaying() ? R.string.pause : R.string.play_all);
    }

    private boolean isPlaying() {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(i());
        return controller != null && controller.getPlaybackState() != null && controller.getPlaybackState().mState == 3;
    }
}
