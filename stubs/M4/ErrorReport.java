// Stand-in for a library error report: a code and its message.
package M4;

public final class ErrorReport {
    public final int a;
    public final String b;

    public ErrorReport(int code, String message) {
        a = code;
        b = message;
    }
}
