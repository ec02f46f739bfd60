// Stand-in for a library error report: a code and its message.
package M4;

public final class b_2 {
    public final int a;
    public final String b;

    public b_2(int code, String message) {
        a = code;
        b = message;
    }
}
