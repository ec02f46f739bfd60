// Stand-in for the performance library's named trace counter.
package perfmetrics;

import java.util.concurrent.atomic.AtomicLong;

public class TraceCounter {
    public final String name;
    public final AtomicLong count = new AtomicLong();

    public TraceCounter(String name) {
        this.name = name;
    }
}
