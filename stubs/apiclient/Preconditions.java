// Stand-in for Play services' argument and thread checks (Preconditions).
package apiclient;

import android.os.Looper;

public class Preconditions {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
