/*
 * Builds the TV player view, an art image over a play/pause button, and keeps it in step with the
 * session through updateMetadata and updatePlaybackState. The playing flag from the last state
 * update decides both the button label and whether a click pauses or plays, so the two always
 * agree.
 */
package com.valnemex.lullabies.ui.tv;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.*;
import android.widget.*;

import com.valnemex.lullabies.R;
import fragment.Fragment;

/** TV player: the art (shared element "hero"), the title and a play/pause button. */
public class TvPlaybackFragment extends Fragment {
    private ImageView art;
    private Button playPause;
    private boolean playing;

    @Override
    public View z(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout root = new LinearLayout(i());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(art = new ImageView(i()));
        art.setTransitionName("hero");
        root.addView(playPause = new Button(i()));
        playPause.setOnClickListener(view -> {
            // Expects the host to have a media controller at click time; the flag is the last
            // state given, not a fresh query.
            if (playing) MediaControllerCompat.getMediaController(i()).getTransportControls().a.pause();
            else MediaControllerCompat.getMediaController(i()).getTransportControls().a.play();
        });
        return root;
    }

    public void updateMetadata(MediaMetadataCompat metadata) {
        // Null metadata leaves the art and title as they were.
        if (metadata == null) return;
        art.setImageBitmap(metadata.getDescription().mIcon);
        i().setTitle(metadata.getDescription().mTitle);
    }

    public void updatePlaybackState(PlaybackStateCompat state) {
        // Only state 3 (PlaybackStateCompat's playing) counts, so a null state, paused or
        // buffering all show Play and a click then asks to play.
        playing = state != null && state.mState == 3;
        playPause.setText(playing ? R.string.pause : R.string.play);
    }
}
