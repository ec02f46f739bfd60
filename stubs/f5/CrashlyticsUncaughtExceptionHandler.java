// Stand-in for the crash library's uncaught exception handler (CrashlyticsUncaughtExceptionHandler): its busy flag.
package f5;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashlyticsUncaughtExceptionHandler {
    public final AtomicBoolean e = new AtomicBoolean();
}
