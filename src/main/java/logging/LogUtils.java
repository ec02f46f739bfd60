/*
 * Turns a class into a short prefixed log tag and writes messages to android.util.Log after
 * concatenating their parts. Every helper funnels into the four-argument log, which joins the
 * parts, appends a stack trace when given a throwable and prints at the given level. The
 * fixed-arity log overloads and logValues, logMessage and logMessageWithValue all print at debug.
 */
package logging;

import android.util.Log;

/**
 * The app's one log helper: tags are made from class names, messages from their parts.
 */
public final class LogUtils {
    private static final String PREFIX = "lul_";
    /**
     * 23 characters is the longest tag older Android versions accept, so longer tags are cut.
     */
    private static final int MAX_TAG_LENGTH = 23;

    private LogUtils() {
    }

    public static String getTag(String name) {
        String tag = PREFIX + name;
        // For example "lul_" plus "PlaybackControlsHost" is 24 characters and becomes
        // "lul_PlaybackControlsHos".
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static String tagFor(Class<?> cls) {
        return getTag(cls.getSimpleName());
    }

    public static String makeTag(Class<?> cls) {
        return tagFor(cls);
    }

    public static String makeLogTag(Class<?> cls) {
        return tagFor(cls);
    }

    public static void log(String tag, int level, Throwable throwable, Object... messages) {
        String text = join(messages);
        if (throwable != null) {
            // The stack trace goes on its own line after the joined text.
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        // Log.println takes the level as a value, so a single call serves verbose, debug, warn and
        // error alike.
        Log.println(level, tag, text);
    }

    // Fixed arities, so that a call with a level and a throwable is never ambiguous.
    public static void log(String tag, Object message) {
        debug(tag, message);
    }

    public static void log(String tag, Object first, Object second) {
        debug(tag, first, second);
    }

    public static void log(String tag, Object first, Object second, Object third, Object fourth) {
        debug(tag, first, second, third, fourth);
    }

    public static void logValues(String tag, Object[] messages) {
        debug(tag, messages);
    }

    public static void logMessage(String tag, String message) {
        debug(tag, message);
    }

    public static void logMessageWithValue(String tag, String message, Object value) {
        debug(tag, message, value);
    }

    public static void verbose(String tag, Object... messages) {
        log(tag, Log.VERBOSE, null, messages);
    }

    public static void debug(String tag, Object... messages) {
        log(tag, Log.DEBUG, null, messages);
    }

    public static void warn(String tag, Object... messages) {
        log(tag, Log.WARN, null, messages);
    }

    public static void logError(String tag, Object... messages) {
        log(tag, Log.ERROR, null, messages);
    }

    public static void error(String tag, Throwable throwable, Object... messages) {
        log(tag, Log.ERROR, throwable, messages);
    }

    private static String join(Object[] messages) {
        StringBuilder sb = new StringBuilder();
        // A null array gives an empty message instead of failing.
        if (messages != null) {
            for (Object message : messages) {
                // StringBuilder.append turns null parts into "null" and puts no separator between
                // parts, so ("a", 1) gives "a1".
                sb.append(message);
            }
        }
        return sb.toString();
    }
}
