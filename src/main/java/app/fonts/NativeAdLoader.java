/*
 * Requests one native ad and does all of its view work in the load listener, so show() returns at
 * once and the views change later. When the ad arrives, it inflates ad_unified, binds the
 * headline, swaps the ad view into the placeholder and then reveals the row.
 */
package app.fonts;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prodatadoctor.CoolTextStyles.R;

/**
 * Loads a native ad into an ad placeholder frame and then shows the row that holds it.
 */
public class NativeAdLoader {

    public static void show(final Activity activity, final FrameLayout placeholder, final LinearLayout row) {
        new AdLoader.Builder(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The activity may have closed during the load, so the ad is destroyed
                        // instead of being attached to a dying screen.
                        if (activity.isFinishing()) {
                            nativeAd.destroy();
                            return;
                        }
                        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                        adView.setNativeAd(nativeAd);
                        // Clearing first means a second show() replaces the earlier ad instead of
                        // stacking another one.
                        placeholder.removeAllViews();
                        placeholder.addView(adView);
                        // A failed load never reaches this listener, so the row keeps whatever
                        // visibility the caller gave it.
                        row.setVisibility(View.VISIBLE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }
}
