package playback;

import android.content.Context;

import app.music.MusicProvider;
import player.listener.Player;

/**
 * The local playback that takes over when a cast session ends.
 */
public class PlaybackEndListener extends Player {
    public PlaybackEndListener(Context service, MusicProvider musicProvider) {
        super(service, musicProvider);
    }
}
