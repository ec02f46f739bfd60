// Stand-in for the performance library's transport manager: keeps the logged metrics (no server).
package com.google.firebase.perf.transport;

import R5.TraceMetric;
import R5.ApplicationProcessState;
import java.util.ArrayList;
import java.util.List;

public final class TransportManager {
    public final List<Object[]> a = new ArrayList<>();

    public synchronized void c(TraceMetric metric, ApplicationProcessState appState) {
        a.add(new Object[] {metric, appState});
    }
}
