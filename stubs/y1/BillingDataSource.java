// Stand-in for the billing data source over the billing client: no server; supported only as its flag says, lists the ad-free products, answers unpaid, and its purchase flow starts but buys nothing.
package y1;

import android.app.Activity;
import androidx.lifecycle.MutableLiveData;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.ads.BillingFlowParamsBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import r1.PricingPhase;
import r1.OfferDetails;
import r1.ProductDetails;

public class BillingDataSource {
    public final HashMap<String, MutableStateFlow<SkuDetails>> J = new HashMap<>();
    public final CoroutineScope A = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    public boolean supported = true;
    public final List<String> purchases = new ArrayList<>();
    public final List<BillingFlowParamsBuilder> flows = new ArrayList<>();
    public final MutableLiveData<Boolean> billingSupported = new MutableLiveData<>(null), adFree = new MutableLiveData<>(null);
    public final MutableLiveData<List<ProductDetails>> products = new MutableLiveData<>(null);

    public void connect() {
        billingSupported.setValue(supported);
        adFree.setValue(supported && !purchases.isEmpty());
        if (!supported) {
            return;
        }
        List<ProductDetails> list = Arrays.asList(product("ads_free_forever", "inapp", 29990000),
                product("ads_free_subscription", "subs", 1990000), product("ads_free_subscription_yearly", "subs", 14990000));
        for (ProductDetails p : list) {
            J.computeIfAbsent(p.c, id -> StateFlowKt.MutableStateFlow(null)).setValue(new SkuDetails(p.c, p.d));
        }
        products.setValue(list);
    }

    static ProductDetails product(String id, String type, long micros) {
        String price = String.format(java.util.Locale.US, "$%.2f", micros / 1e6);
        return new ProductDetails(id, type, List.of(new OfferDetails(List.of(new PricingPhase(price, micros, "USD")))));
    }

    /**
     * Only records the params when supported, so no purchase screen opens, whereas the billing
     * client's launchBillingFlow shows the Play purchase dialog.
     */
    public void launchBillingFlow(Activity activity, BillingFlowParamsBuilder params) {
        if (supported) {
            flows.add(params);
        }
    }
}
