// Stand-in for the player library's video size (VideoSize).
package Z2;

public final class t_2 {
    public final int a;
    public final int b;

    public t_2(int width, int height) {
        a = width;
        b = height;
    }
}
