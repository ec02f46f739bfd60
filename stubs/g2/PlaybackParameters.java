// Stand-in for the player library's playback parameters (PlaybackParameters).
package g2;

public final class PlaybackParameters {
}
