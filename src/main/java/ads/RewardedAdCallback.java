/*
 * Subclasses override onAdLoaded to receive the loaded ad; the base method does nothing.
 */
package ads;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Told by the loader when the rewarded interstitial ad it was asked for has loaded.
 */
public abstract class RewardedAdCallback {
  public void onAdLoaded(RewardedInterstitialAd ad) {}
}
