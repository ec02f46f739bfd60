/*
 * Ties the player's seek bar to playback. Dragging the thumb updates the elapsed-time label,
 * pauses the activity's periodic bar updates, and on release seeks the session's transport
 * controls before resuming those updates.
 */
package app.player.ui;

import android.support.v4.media.session.TransportControls;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.format.DateUtils;
import android.widget.SeekBar;

import com.valnemex.lullabies.ui.full_screen_player_activity.FullScreenPlayerActivity;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener{
    public final FullScreenPlayerActivity activity;

    public ProgressSeekListener(FullScreenPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is in milliseconds, so 65000 becomes 65 seconds and is shown as "01:05".
        activity.elapsedTimeText.setText(DateUtils.formatElapsedTime(
                progress / 1000));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Stopped here and restarted in onStopTrackingTouch, so the pair brackets each drag.
        activity.stopSeekbarUpdate();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        TransportControls controls =

                MediaControllerCompat.getMediaController(activity).getTransportControls();
        // Passed unchanged as the seek position, in the same milliseconds the label uses.
        long position = seekBar.getProgress();
        controls.a.seekTo(position);
        activity.scheduleSeekbarUpdate();
    }
}
