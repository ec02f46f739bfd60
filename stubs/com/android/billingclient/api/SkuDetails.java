// Stand-in for the billing library's SkuDetails: the product id and type it describes.
package com.android.billingclient.api;

public class SkuDetails {
    public final String sku, type;

    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }
}
