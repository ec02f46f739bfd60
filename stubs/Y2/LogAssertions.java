// Stand-in for the player library's logging and assertion helpers (Log, Assertions).
package Y2;

import android.util.Log;

public final class LogAssertions {
    public static void o(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void i(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
