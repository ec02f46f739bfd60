// Stand-in for the player library's video size (VideoSize).
package Z2;

public final class VideoSize {
    public final int a;
    public final int b;

    public VideoSize(int width, int height) {
        a = width;
        b = height;
    }
}
