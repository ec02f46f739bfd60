// Stand-in for the player library's playback error (PlaybackException).
package g2;

public final class PlaybackException {
}
