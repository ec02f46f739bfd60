// Stand-in for the performance library's transport manager: keeps the logged metrics (no server).
package com.google.firebase.perf.transport;

import R5.A_2;
import R5.i_2;
import java.util.ArrayList;
import java.util.List;

public final class TransportManager {
    public final List<Object[]> a = new ArrayList<>();

    public synchronized void c(A_2 metric, i_2 appState) {
        a.add(new Object[] {metric, appState});
    }
}
