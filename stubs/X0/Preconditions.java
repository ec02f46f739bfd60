// Stand-in for the injection library's preconditions (Preconditions.checkNotNull with a formatted message).
package X0;

public final class Preconditions {
    public static Object j(Object reference, String format, Object arg) {
        if (reference == null) throw new NullPointerException(String.format(format, arg));
        return reference;
    }
}
