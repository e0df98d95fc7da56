package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Callback for a details query: the result plus the returned SKU details.
 */
@Deprecated
public interface SkuDetailsListener {
  void onSkuDetailsResponse(
      BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
