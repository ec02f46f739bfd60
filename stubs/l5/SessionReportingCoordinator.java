// Stand-in for the crash library's session reporting coordinator (SessionReportingCoordinator): keeps persisted events.
package l5;

import java.util.ArrayList;
import java.util.List;

public final class SessionReportingCoordinator {
    public final List<Object[]> a = new ArrayList<>();

    public synchronized void j(Throwable throwable, Thread thread, String sessionId, String eventType, long timestampSeconds, boolean includeAllThreads) {
        a.add(new Object[] {throwable, thread, sessionId, eventType, timestampSeconds, includeAllThreads});
    }
}
