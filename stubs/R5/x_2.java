// Stand-in for the performance library's trace metric builder (TraceMetric.Builder).
package R5;

public final class x_2 {
    public String a;
    public long b;
    public long c;

    public x_2(String name, long clientStartTimeUs, long durationUs) {
        a = name;
        b = clientStartTimeUs;
        c = durationUs;
    }

    public Object j() {
        return new A_2(a, b, c);
    }
}
