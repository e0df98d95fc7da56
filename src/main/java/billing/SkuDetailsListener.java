/*
 * Deprecated listener re-declaring SkuDetailsResponseListener's callback, which receives a
 * BillingResult together with a list of SkuDetails.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

@Deprecated
public interface SkuDetailsListener extends SkuDetailsResponseListener {
  void onSkuDetailsResponse(
      BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
