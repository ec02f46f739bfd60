// Stand-in for the player library's seek map (SeekMap).
package m2;

public interface r_2 {
    long j();

    boolean f();
}
