// Stand-in for the player library's seek map (SeekMap).
package m2;

public interface SeekMap {
    long j();

    boolean f();
}
