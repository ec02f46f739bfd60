// Stand-in for the player library's progressive media period (ProgressiveMediaPeriod).
package J2;

import D2.b_2;
import m2.r_2;

public final class D_2 {
    public final E_2 G;
    public b_2 R;
    public boolean V;
    public boolean W;
    public r_2 Y;
    public long Z = -9223372036854775807L;
    public boolean a0;
    public int b0 = 1;
    public boolean f0;

    public D_2(E_2 source) {
        G = source;
    }

    public void t() {
        if (V || W || Y == null) return;
        W = true;
    }
}
