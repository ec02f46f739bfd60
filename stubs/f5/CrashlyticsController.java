// Stand-in for the crash library's controller (CrashlyticsController): opens sessions and holds the reporting parts.
package f5;

import java.util.ArrayList;
import java.util.List;

/**
 * c() only records session ids; e() returns the newest or null.
 */
public final class CrashlyticsController {
    public final List<String> a = new ArrayList<>();
    public final l5.SessionReportingCoordinator m;
    public final CrashlyticsUncaughtExceptionHandler n;

    public CrashlyticsController(l5.SessionReportingCoordinator reportingCoordinator, CrashlyticsUncaughtExceptionHandler crashHandler) {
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
