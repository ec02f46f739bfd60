// Stand-in for the player library's video size (VideoSize).
package L2;

public final class VideoSize {
}
