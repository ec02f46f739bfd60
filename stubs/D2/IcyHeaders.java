// Stand-in for the player library's ICY stream headers (IcyHeaders).
package D2;

public final class IcyHeaders {
    public final String a;

    public IcyHeaders(String name) {
        a = name;
    }
}
