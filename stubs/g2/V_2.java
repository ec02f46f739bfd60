// Stand-in for the player library's audio analytics event (audio decoder released).
package g2;

import Y2.ListenerSet;
import h2.AnalyticsListener;
import h2.a_2;

public final class V_2 implements ListenerSet.Event {
    public final a_2 a;
    public final String b;
    public final int c;

    public V_2(a_2 eventTime, String decoderName, int kind) {
        a = eventTime;
        b = decoderName;
        c = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).audioDecoderReleased(a, b);
    }
}
