// Stand-in for the performance library's trace metric builder (TraceMetric.Builder).
package R5;

public final class TraceMetricBuilder {
    public String a;
    public long b;
    public long c;

    public TraceMetricBuilder(String name, long clientStartTimeUs, long durationUs) {
        a = name;
        b = clientStartTimeUs;
        c = durationUs;
    }

    public Object j() {
        return new TraceMetric(a, b, c);
    }
}
