// Stand-in for the platform controller and its transport controls (MediaController, MediaController.TransportControls), reaching the session callback in process.
package android.support.v4.media.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.function.Consumer;

public final class SessionLink {
    private final MediaSessionCompat session;

    SessionLink(MediaSessionCompat session) {
        this.session = session;
    }

    private void post(Consumer<MediaSessionCompat$Callback> call) {
        session.D.handler.post(() -> {
            if (session.callback != null) {
                call.accept(session.callback);
            }
        });
    }

    /**
     * A null event is not rejected here, unlike the platform controller, which throws
     * IllegalArgumentException.
     */
    public void dispatchMediaButtonEvent(KeyEvent event) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event);
        post(c -> c.onMediaButtonEvent(intent));
    }

    public void play() {
        post(MediaSessionCompat$Callback::onPlay);
    }

    public void pause() {
        post(MediaSessionCompat$Callback::onPause);
    }

    public void stop() {
        post(MediaSessionCompat$Callback::onStop);
    }

    public void skipToNext() {
        post(MediaSessionCompat$Callback::onSkipToNext);
    }

    public void skipToPrevious() {
        post(MediaSessionCompat$Callback::onSkipToPrevious);
    }

    public void skipToQueueItem(long id) {
        post(c -> c.onSkipToQueueItem(id));
    }

    public void seekTo(long position) {
        post(c -> c.onSeekTo(position));
    }

    /**
     * An empty media id is not rejected here, unlike the platform controls, which throw
     * IllegalArgumentException.
     */
    public void playFromMediaId(String mediaId, Bundle extras) {
        post(c -> c.onPlayFromMediaId(mediaId, extras));
    }

    public void playFromSearch(String query, Bundle extras) {
        post(c -> c.onPlayFromSearch(query, extras));
    }

    public void sendCustomAction(String action, Bundle extras) {
        post(c -> c.onCustomAction(action, extras));
    }
}
