package playback;

import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;

import com.valnemex.lullabies.music_service.MusicService;

/**
 * The service side of playback, implemented by MusicService: the session's activity and state,
 * the delayed stop, the media notification.
 */
public interface PlaybackListener {
    /** Keeps the service started (it outlives its clients) and the session active. */
    default void onPlaybackStart() {
        MusicService service = (MusicService) this;
        service.mediaSession.setActive(true);
        service.handler.removeCallbacksAndMessages(null);
        service.startService(new Intent(service.getApplicationContext(), MusicService.class));
    }

    /** Re-arms the 30 s delayed stop. */
    default void onPlaybackStop() {
        MusicService service = (MusicService) this;
        service.mediaSession.setActive(false);
        service.handler.removeCallbacksAndMessages(null);
        service.handler.sendEmptyMessageDelayed(0, 30000L);
    }

    default void onPlaybackStateUpdated(PlaybackStateCompat state) {
        MusicService service = (MusicService) this;
        service.mediaSession.setPlaybackState(state);
        if (service.serviceManager != null) service.serviceManager.update(state);
    }
}
