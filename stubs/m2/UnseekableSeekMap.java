// Stand-in for the player library's unseekable seek map (SeekMap.Unseekable).
package m2;

public final class UnseekableSeekMap implements SeekMap {
    public final long a;

    public UnseekableSeekMap(long durationUs) {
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
