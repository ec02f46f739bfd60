// Stand-in for the cast framework's cast session: the device it plays on and the results of its calls.
package castsession;

import castinternal.Logger;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.ApiException;
import java.util.HashMap;
import java.util.Map;
import tasks.Task;

public class CastSession extends Session {
    static final Logger logger = new Logger("CastSession");
    public final CastDevice castDevice;
    public final Map<String, Integer> results = new HashMap<>();

    public CastSession(CastDevice castDevice) {
        this.castDevice = castDevice;
    }

    public static void reportResult(CastSession session, String call, Task task) {
        Exception e = task.getException();
        int code = task.isSuccessful() ? 0 : e instanceof ApiException ? ((ApiException) e).A.A_3 : task.canceled ? 16 : 8;
        session.results.put(call, code);
        if (code != 0) {
            logger.a("%s failed with status code: %d", e, call, code);
        }
    }
}
