// Stand-in for Google Mobile Ads' RewardedInterstitialAd: a plain placeholder ad.
package com.google.android.gms.ads.rewardedinterstitial;

public class RewardedInterstitialAd {
}
