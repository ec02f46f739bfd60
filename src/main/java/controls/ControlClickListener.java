/*
 * Handles clicks for the now-playing bar: kind 1 opens FullScreenPlayerActivity, and any other
 * kind maps the clicked view's id to a transport command on the host's media controller. The
 * playback state is read at click time, so play/pause follows the session's current state rather
 * than a cached one.
 */
package controls;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.session.SessionLink;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

import com.valnemex.lullabies.R;
import com.valnemex.lullabies.playback_control.PlaybackControlsFragment;
import com.valnemex.lullabies.ui.full_screen_player_activity.FullScreenPlayerActivity;

/** Kind 0: the bar's buttons act on the session. Kind 1: a tap on the bar opens the full-screen player. */
public final class ControlClickListener implements View.OnClickListener {
    public final PlaybackControlsFragment fragment;
    public final int kind;

    public ControlClickListener(PlaybackControlsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.i();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(activity);
        if (kind == 1) {
            // SINGLE_TOP reuses the full-screen player when it is already on top instead of
            // stacking another copy.
            activity.startActivity(new Intent(activity, FullScreenPlayerActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (controller != null) {
            SessionLink controls = controller.getTransportControls().a;
            // A missing playback state counts as 0 (none), so it falls through to play.
            int state = controller.getPlaybackState() == null ? 0 : controller.getPlaybackState().mState;
            // Ids are checked in order: shuffle as a custom action with no extras, then rewind,
            // and any other id acts as the play/pause button.
            if (view.getId() == R.id.shuffle_button) controls.sendCustomAction("com.valnemex.lullabies.SHUFFLE", null);
            else if (view.getId() == R.id.rew) controls.skipToPrevious();
            // playing, buffering or connecting pause; any other state plays
            else if (state == 3 || state == 6 || state == 8) controls.pause();
            else controls.play();
        }
    }
}
