// Stand-in for the billing library's ProductDetails: c the product id, d the type ("subs" or "inapp"), g its offers.
package r1;

import java.util.List;

public class g_2 {
    public final String c, d;
    public final List<f_2> g;

    public g_2(String c, String d, List<f_2> g) {
        this.c = c;
        this.d = d;
        this.g = g;
    }
}
