// Stand-in for the stream library's optional value (Optional).
package s1;

public final class b_2 {
    public static final b_2 b = new b_2(null);
    public final Object a;

    public b_2(Object value) {
        a = value;
    }
}
