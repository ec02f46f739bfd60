// Stand-in for the player library's unseekable seek map (SeekMap.Unseekable).
package m2;

public final class n_2 implements r_2 {
    public final long a;

    public n_2(long durationUs) {
        a = durationUs;
    }

    @Override
    public long j() {
        return a;
    }

    @Override
    public boolean f() {
        return false;
    }
}
