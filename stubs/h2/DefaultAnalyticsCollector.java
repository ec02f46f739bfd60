// Stand-in for the player library's analytics collector (DefaultAnalyticsCollector).
package h2;

import Y2.ListenerSet;
import android.os.SystemClock;
import android.util.SparseArray;

/**
 * N() records the time per flag, then notifies listeners.
 */
public final class DefaultAnalyticsCollector {
    public final ListenerSet a = new ListenerSet();
    public final SparseArray<EventTime> b = new SparseArray<>();

    public EventTime M() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void N(EventTime eventTime, int eventFlag, ListenerSet.Event event) {
        b.put(eventFlag, eventTime);
        a.e(eventFlag, event);
    }
}
