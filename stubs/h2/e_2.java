// Stand-in for the player library's analytics collector (DefaultAnalyticsCollector).
package h2;

import Y2.ListenerSet;
import android.os.SystemClock;
import android.util.SparseArray;

public final class e_2 {
    public final ListenerSet a = new ListenerSet();
    public final SparseArray<a_2> b = new SparseArray<>();

    public a_2 M() {
        return new a_2(SystemClock.elapsedRealtime());
    }

    public void N(a_2 eventTime, int eventFlag, ListenerSet.Event event) {
        b.put(eventFlag, eventTime);
        a.e(eventFlag, event);
    }
}
