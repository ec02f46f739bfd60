package handlers;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.A_2;

import com.valnemex.lullabies.music_service.MusicService;

import java.util.List;

/**
 * One listener class for several roles; kind picks the role and the type target is cast to:
 * 3 the queue manager's listener (target MusicService: publishes on its media session), 6 the
 * sleep timer's listener.
 */
public class ContextHolder {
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
        A_2 session = ((MusicService) target).mediaSession;
        session.setQueue(queue);
        session.setQueueTitle(title);
    }
}
