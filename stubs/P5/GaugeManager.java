// Stand-in for the performance library's gauge manager (GaugeManager): reads memory gauges for a session.
package P5;

import R5.ApplicationProcessState;
import java.util.ArrayList;
import java.util.List;

public final class GaugeManager {
    public final List<Object[]> a = new ArrayList<>();

    public synchronized void d(String sessionId, ApplicationProcessState appState) {
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        a.add(new Object[] {sessionId, appState, usedKb});
    }
}
