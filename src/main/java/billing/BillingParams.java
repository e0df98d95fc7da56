/*
 * ConsumeParams subclass carrying a purchase token that can only be set through its Builder.
 * build() rejects a null token with IllegalArgumentException; otherwise it creates an instance and
 * copies the token in through assignPurchaseToken.
 */
package billing;

import com.android.billingclient.api.ConsumeParams;

public final class BillingParams extends ConsumeParams {
  private String purchaseToken;

  /**
   * Private, so instances come only from Builder.build().
   */
  private BillingParams() {}

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  static void assignPurchaseToken(BillingParams params, String token) {
    params.purchaseToken = token;
  }

  /**
   * Builder for creating an instance of {@link BillingParams}.
   */
  public static final class Builder extends ConsumeParams.Builder {

    private String purchaseToken;

    private Builder() {}

    public BillingParams build() {
      // Only null is rejected; the token string is not otherwise checked.
      if (purchaseToken == null) {
        throw new IllegalArgumentException("Purchase token must be set");
      }
      BillingParams billingParams = new BillingParams();
      assignPurchaseToken(billingParams, purchaseToken);
      return billingParams;
    }

    /**
     * Sets the purchase token.
     *
     * @param purchaseToken the purchase token
     * @return Builder
     */
    public Builder setPurchaseToken(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }
  }
}
