// Stand-in for the Cast SDK's Preconditions (main-thread check).
package L3;

import android.os.Looper;

public final class Preconditions {
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
