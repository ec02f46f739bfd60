// Stand-in for the profile installer's handler helper: an asynchronous handler on a looper.
package K0;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
