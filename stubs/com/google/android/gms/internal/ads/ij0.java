// Stand-in for the internal rewarded-interstitial loader of Google Mobile Ads (name as the code
// calls it): no ad server here. A load hands a placeholder ad to the callback on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import ads.RewardedAdCallback;

public final class ij0 {
    public ij0(Context context, String adUnitId) {}

    public void d(AdRequest requestData, RewardedAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedInterstitialAd()));
    }
}
