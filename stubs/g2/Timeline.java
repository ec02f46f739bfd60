// Stand-in for the player library's timeline (Timeline): its periods by uid.
package g2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * h() copies the uid's period into the argument, else throws.
 */
public class Timeline {
    public final ArrayList<Period> G = new ArrayList<>();

    public Timeline(Period... periods) {
        G.addAll(Arrays.asList(periods));
    }

    public final boolean q() {
        return G.isEmpty();
    }

    public final Period h(Object uid, Period period) {
        for (Period p : G) {
            if (p.A.equals(uid)) {
                period.A = p.A;
                period.E = p.E;
                return period;
            }
        }
        throw new IllegalArgumentException("No period " + uid);
    }
}
