// Stand-in for Google Play Billing's SkuDetails: a SKU the billing stand-in was asked about.
package com.android.billingclient.api;

public final class SkuDetails {
    final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
