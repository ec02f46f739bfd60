// Stand-in for the player library's analytics event time (AnalyticsListener.EventTime).
package h2;

public final class EventTime {
    public final long a;

    public EventTime(long realtimeMs) {
        a = realtimeMs;
    }
}
