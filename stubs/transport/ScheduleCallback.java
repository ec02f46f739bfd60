// Stand-in for the transport library's schedule callback: logs a failed send.
package transport;

import android.util.Log;

public class ScheduleCallback {
    public final int kind;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception e) {
        if (e != null) {
            Log.e("FirebaseSessions", "Error logging event", e);
        }
    }
}
