package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives the billing result together with the purchase list it refers to.
 */
public interface PurchasesListener {
  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
