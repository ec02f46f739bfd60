// Stand-in for the player library's audio analytics event (audio decoder released).
package g2;

import Y2.ListenerSet;
import h2.AnalyticsListener;
import h2.EventTime;

/**
 * Passes its time and decoder name to audioDecoderReleased.
 */
public final class AudioDecoderReleasedEvent implements ListenerSet.Event {
    public final EventTime a;
    public final String b;
    public final int c;

    public AudioDecoderReleasedEvent(EventTime eventTime, String decoderName, int kind) {
        a = eventTime;
        b = decoderName;
        c = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).audioDecoderReleased(a, b);
    }
}
