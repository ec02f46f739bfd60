// Stand-in for the billing library's subscription-update parameters builder: c the replacement mode, b its flag.
package E4;

public class SubscriptionUpdateParamsBuilder {
    public int c;
    public boolean b;

    public SubscriptionUpdateParamsBuilder(int kind) {
    }
}
