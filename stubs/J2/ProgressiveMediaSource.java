// Stand-in for the player library's progressive media source (ProgressiveMediaSource): its timeline info.
package J2;

public final class ProgressiveMediaSource {
    public long a = -9223372036854775807L;
    public boolean b;
    public boolean c;
    public int d;

    // An unset duration keeps the known one; an unchanged timeline is not refreshed.
    public void r(long durationUs, boolean isSeekable, boolean isLive) {
        if (durationUs == -9223372036854775807L) durationUs = a;
        if (d > 0 && a == durationUs && b == isSeekable && c == isLive) return;
        a = durationUs;
        b = isSeekable;
        c = isLive;
        d++;
    }
}
