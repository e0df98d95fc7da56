/*
 * Holds a context, ad unit id, request and callback fixed at construction, and when run passes
 * them to ij0.d. An IllegalStateException thrown there is caught and handed to gg0 with a fixed
 * tag instead of escaping run().
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.gg0;
import com.google.android.gms.internal.ads.ij0;

import com.google.android.gms.ads.AdRequest;

public final class RewardedAdLoader implements Runnable {

  public final Context context;
  public final String adUnitId;
  public final AdRequest requestSource;
  public final RewardedAdCallback rewardedCallback;

  public RewardedAdLoader(Context context, String adUnitId, AdRequest requestSource,
      RewardedAdCallback rewardedCallback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.requestSource = requestSource;
    this.rewardedCallback = rewardedCallback;
  }

  @Override public final void run() {
    try {
      new ij0(context, adUnitId).d(requestSource.getRequestData(), rewardedCallback);
    } catch (IllegalStateException e) {
      // The tag string labels the report; exceptions of other types are not caught here and still
      // propagate.
      gg0.c(context).b(e, "RewardedInterstitialAd.load");
    }
  }
}
