// Stand-in for the player library's ICY stream headers (IcyHeaders).
package D2;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        a = name;
    }
}
