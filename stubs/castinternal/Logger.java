// Stand-in for the cast library's internal logger.
package castinternal;

import android.util.Log;
import java.util.Locale;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public String format(String message, Object[] args) {
        return args.length == 0 ? message : String.format(Locale.ROOT, message, args);
    }

    public void a(String message, Throwable e, Object... args) {
        Log.w(tag, format(message, args), e);
    }
}
