// Stand-in for the player library's media item (MediaItem).
package g2;

public final class MediaItem {
}
