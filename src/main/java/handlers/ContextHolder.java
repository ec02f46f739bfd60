package handlers;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.valnemex.lullabies.music_service.MusicService;

import controls.TimerHelper;

import java.util.List;

/**
 * One listener class for several roles; kind picks the role and the type target is cast to:
 * 3 the queue manager's listener (target MusicService: publishes on its media session), 6 the
 * sleep timer's listener (target its TimerHelper).
 */
public final class ContextHolder {
    public final Object target;
    public final int kind;

    public ContextHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onMetadataChanged(MediaMetadataCompat metadata) {
        ((MusicService) target).mediaSession.setMetadata(metadata);
    }

    public void onQueueUpdated(String title, List queue) {
        MediaSessionCompat session = ((MusicService) target).mediaSession;
        session.setQueue(queue);
        session.setQueueTitle(title);
    }

    /** Kind 6: the bar's timer text shows the time left, and nothing once the timer is cleared (state 4). */
    public void onStateChanged(int state) {
        onRemainingTimeChanged(state == 4 ? 0L : ((TimerHelper) target).timer.millisUntilFinished);
    }

    public void onRemainingTimeChanged(long millis) {
        TextView timerText = ((TimerHelper) target).fragment.timerText;
        timerText.setText(DateUtils.formatElapsedTime(millis / 1000L));
        timerText.setVisibility(millis > 0L ? View.VISIBLE : View.GONE);
    }

    /**
     * Kind 6: the time ran out; playback pauses through the controller, or by a command to
     * MusicService while the bar's screen has none (stopped behind another screen or screen off).
     */
    public void onTimerFinished() {
        Activity activity = ((TimerHelper) target).fragment.i();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(activity);
        if (controller != null) controller.getTransportControls().a.pause();
        else activity.startService(new Intent(activity, MusicService.class).setAction("com.valnemex.lullabies.ACTION_CMD").putExtra("CMD_NAME", "CMD_PAUSE"));
    }
}
