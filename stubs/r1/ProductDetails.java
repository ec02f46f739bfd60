// Stand-in for the billing library's ProductDetails: c the product id, d the type ("subs" or "inapp"), g its offers.
package r1;

import java.util.List;

public class ProductDetails {
    public final String c, d;
    public final List<OfferDetails> g;

    public ProductDetails(String c, String d, List<OfferDetails> g) {
        this.c = c;
        this.d = d;
        this.g = g;
    }
}
