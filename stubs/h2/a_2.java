// Stand-in for the player library's analytics event time (AnalyticsListener.EventTime).
package h2;

public final class a_2 {
    public final long a;

    public a_2(long realtimeMs) {
        a = realtimeMs;
    }
}
