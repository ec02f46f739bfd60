// Stand-in for the stream library's optional value (Optional).
package s1;

public final class Optional {
    public static final Optional b = new Optional(null);
    public final Object a;

    public Optional(Object value) {
        a = value;
    }
}
