// Stand-in for the player library's log helper (tag from a class, error log).
package i5;

import android.util.Log;

public final class PlayerLog {
    public static String r(Class<?> cls) {
        String name = cls.getSimpleName();
        return name.length() > 23 ? name.substring(0, 23) : name;
    }

    public static void v(String tag, String message) {
        Log.e(tag, message);
    }
}
