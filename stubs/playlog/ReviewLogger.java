// Stand-in for Play Core's logger: messages are "prefix : text" under the tag PlayCore.
package playlog;

import android.util.Log;
import java.util.Locale;

public class ReviewLogger {
    public final String prefix;

    public ReviewLogger(String prefix) {
        this.prefix = prefix;
    }

    public void info(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(prefix, format, args));
        }
    }

    public static String format(String prefix, String format, Object[] args) {
        return prefix + " : " + (args.length > 0 ? String.format(Locale.US, format, args) : format);
    }
}
