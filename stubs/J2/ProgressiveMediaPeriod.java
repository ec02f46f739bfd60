// Stand-in for the player library's progressive media period (ProgressiveMediaPeriod).
package J2;

import D2.IcyHeaders;
import m2.SeekMap;

public final class ProgressiveMediaPeriod {
    public final ProgressiveMediaSource G;
    public IcyHeaders R;
    public boolean V;
    public boolean W;
    public SeekMap Y;
    public long Z = -9223372036854775807L;
    public boolean a0;
    public int b0 = 1;
    public boolean f0;

    public ProgressiveMediaPeriod(ProgressiveMediaSource source) {
        G = source;
    }

    public void t() {
        if (V || W || Y == null) return;
        // Only marks the period prepared; the library also builds tracks and notifies its
        // callback.
        W = true;
    }
}
