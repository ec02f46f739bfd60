// Stand-in for the billing library's pricing phase: a the formatted price, b its amount in micros, c the currency code.
package r1;

public class PricingPhase {
    public final String a, c;
    public final long b;

    public PricingPhase(String a, long b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
