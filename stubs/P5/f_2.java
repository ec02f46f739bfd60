// Stand-in for the performance library's gauge manager (GaugeManager): reads memory gauges for a session.
package P5;

import R5.i_2;
import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public final List<Object[]> a = new ArrayList<>();

    public synchronized void d(String sessionId, i_2 appState) {
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        a.add(new Object[] {sessionId, appState, usedKb});
    }
}
