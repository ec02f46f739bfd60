// Stand-in for the billing library's pricing phase: a the formatted price, b its amount in micros, c the currency code.
package r1;

public class e_2 {
    public final String a, c;
    public final long b;

    public e_2(String a, long b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
