// Stand-in for the player library's timeline (Timeline): its periods by uid.
package g2;

import java.util.ArrayList;
import java.util.Arrays;

public class A0_2 {
    public final ArrayList<y0_2> G = new ArrayList<>();

    public A0_2(y0_2... periods) {
        G.addAll(Arrays.asList(periods));
    }

    public final boolean q() {
        return G.isEmpty();
    }

    public final y0_2 h(Object uid, y0_2 period) {
        for (y0_2 p : G) {
            if (p.A.equals(uid)) {
                period.A = p.A;
                period.E = p.E;
                return period;
            }
        }
        throw new IllegalArgumentException("No period " + uid);
    }
}
