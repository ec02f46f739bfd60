// Stand-in for the player library's utility class (Util): the platform SDK level.
package Y2;

import android.os.Build;

public final class Util {
    public static final int a = Build.VERSION.SDK_INT;
}
