// Stand-in for the player library's video size event sent to player listeners.
package g2;

import Y2.ListenerSet;
import Z2.t_2;

public final class u_2 implements ListenerSet.Event {
    public final t_2 a;

    public u_2(t_2 videoSize) {
        a = videoSize;
    }

    @Override
    public void invoke(Object listener) {
        ((l0_2) listener).H(a);
    }
}
