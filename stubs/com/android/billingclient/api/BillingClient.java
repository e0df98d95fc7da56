// Stand-in for Google Play Billing's BillingClient: no billing service here. It answers unpaid:
// setup finishes OK, a SKU query answers with the SKUs asked for, a purchase ends USER_CANCELED
// and nothing is owned. Callbacks come on the main thread, as the real library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
    private static String nextPurchaseSku;
    private final PurchasesUpdatedListener listener;
    private final Set<String> unconsumedTokens = new HashSet<>();

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * For tests alone: the next purchase launched, if it is of this SKU, succeeds.
     */
    public static void setNextPurchaseSucceeds(String sku) {
        nextPurchaseSku = sku;
    }

    /**
     * The context is ignored here. The library uses it to bind to the Play Store app.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * This stub never calls onBillingServiceDisconnected. The library calls it when the connection
     * to the billing service is lost.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        post(() -> detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * No purchase screen is shown and the activity is ignored. The library opens Play's purchase
     * screen on that activity.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean succeeds = params.skuDetails.sku.equals(nextPurchaseSku);
        nextPurchaseSku = null;
        if (succeeds) {
            Purchase purchase = new Purchase(UUID.randomUUID().toString());
            unconsumedTokens.add(purchase.getPurchaseToken());
            post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                    Collections.singletonList(purchase)));
        } else {
            post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        String token = params.getPurchaseToken();
        int code = unconsumedTokens.remove(token) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        post(() -> consumeListener.onConsumeResponse(new BillingResult(code), token));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }
}
