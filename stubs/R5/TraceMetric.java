// Stand-in for the performance library's trace metric (TraceMetric).
package R5;

public final class TraceMetric {
    public final String a;
    public final long b;
    public final long c;

    public TraceMetric(String name, long clientStartTimeUs, long durationUs) {
        a = name;
        b = clientStartTimeUs;
        c = durationUs;
    }
}
