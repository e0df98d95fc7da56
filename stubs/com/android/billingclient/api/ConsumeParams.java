// Stand-in for Google Play Billing's ConsumeParams: the token of a purchase to consume.
package com.android.billingclient.api;

/**
 * Builder holds a purchase token; build throws IllegalArgumentException when none was set.
 */
public class ConsumeParams {
    private String purchaseToken;

    protected ConsumeParams() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class Builder {
        private String purchaseToken;

        protected Builder() {}

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams params = new ConsumeParams();
            params.purchaseToken = purchaseToken;
            return params;
        }
    }
}
