// Stand-in for the media library's session callback (MediaSessionCompat.Callback).
package android.support.v4.media.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public abstract class MediaSessionCompat$Callback {
    public MediaSessionCompat session;

    public void onPlay() {}

    public void onPause() {}

    public void onStop() {}

    public void onSkipToNext() {}

    public void onSkipToPrevious() {}

    public void onSkipToQueueItem(long id) {}

    public void onSeekTo(long position) {}

    public void onPlayFromMediaId(String mediaId, Bundle extras) {}

    public void onPlayFromSearch(String query, Bundle extras) {}

    public void onCustomAction(String action, Bundle extras) {}

    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // The supported-actions mask is not checked here, and there is no fast-forward, rewind or
        // headset double-tap handling, unlike the media library.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY -> onPlay();
            case KeyEvent.KEYCODE_MEDIA_PAUSE -> onPause();
            case KeyEvent.KEYCODE_MEDIA_STOP -> onStop();
            case KeyEvent.KEYCODE_MEDIA_NEXT -> onSkipToNext();
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS -> onSkipToPrevious();
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK -> {
                if (session != null && session.state != null && session.state.mState == 3) {
                    onPause();
                } else {
                    onPlay();
                }
            }
            default -> {
                return false;
            }
        }
        return true;
    }
}
