// Stand-in for the crash library's controller (CrashlyticsController): opens sessions and holds the reporting parts.
package f5;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    public final List<String> a = new ArrayList<>();
    public final l5.c_2 m;
    public final s_2 n;

    public m_2(l5.c_2 reportingCoordinator, s_2 crashHandler) {
        m = reportingCoordinator;
        n = crashHandler;
    }

    public synchronized void c(String sessionId, Boolean onDemand) {
        a.add(sessionId);
    }

    public synchronized String e() {
        return a.isEmpty() ? null : a.get(a.size() - 1);
    }
}
