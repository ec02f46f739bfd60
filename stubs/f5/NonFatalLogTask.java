// Stand-in for the crash library's non-fatal logging task holder: the controller it writes through.
package f5;

public final class NonFatalLogTask {
    public final CrashlyticsController g;

    public NonFatalLogTask(CrashlyticsController controller) {
        g = controller;
    }
}
