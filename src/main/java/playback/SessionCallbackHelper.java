/*
 * A Player with no behaviour of its own; its constructor passes the context and music provider
 * straight to Player.
 */
package playback;

import android.content.Context;

import app.music.MusicProvider;
import player.listener.Player;

/**
 * The local playback MusicService starts with.
 */
public class SessionCallbackHelper extends Player {
    public SessionCallbackHelper(Context service, MusicProvider musicProvider) {
        super(service, musicProvider);
    }
}
