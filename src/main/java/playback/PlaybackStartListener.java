package playback;

import android.content.Context;

import app.music.MusicProvider;
import player.listener.Player;

/**
 * The cast playback switched to when a cast session starts. The receiver plays the track's source
 * from the position handed over; savePosition() keeps the last known position for the switch back
 * when the session stops.
 */
public class PlaybackStartListener extends Player {
    public PlaybackStartListener(MusicProvider musicProvider, Context service) {
        super(service, musicProvider);
    }
}
