// Stand-in for the player library's video analytics events (decoder released, codec error).
package h2;

import Y2.ListenerSet;

public final class VideoAnalyticsEvent implements ListenerSet.Event {
    public final EventTime a;
    public final Object b;
    public final int c;

    public VideoAnalyticsEvent(EventTime eventTime, Object value, int kind) {
        a = eventTime;
        b = value;
        c = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (c == 8) ((AnalyticsListener) listener).videoDecoderReleased(a, (String) b);
        else ((AnalyticsListener) listener).videoCodecError(a, (Exception) b);
    }
}
