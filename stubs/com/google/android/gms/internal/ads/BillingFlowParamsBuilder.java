// Stand-in for the billing library's flow-parameters builder: B the SKU details to buy, C the subscription-update parameters.
package com.google.android.gms.internal.ads;

import E4.SubscriptionUpdateParamsBuilder;
import java.util.ArrayList;

public class BillingFlowParamsBuilder {
    public ArrayList B;
    public SubscriptionUpdateParamsBuilder C;

    public BillingFlowParamsBuilder(char unused, int kind) {
    }
}
