/*
 * Shows a screen whose select button opens TXTViewer and that offers a remove-ads purchase.
 * onCreate reads the "payment" flag and connects the billing client. When the connection succeeds,
 * it queries the "stop.ads" product and makes the cross layout start its purchase flow. Purchase
 * results arrive in onPurchasesUpdated, which saves the ads-free flag and consumes each purchase
 * through handlePurchase. Banner and native ads are requested only when adsMode is 2 and the flag
 * still has ads on, and the cross layout stays hidden until the banner loads.
 */
package com.example.newuser.stylishfont;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prodatadoctor.CoolTextStyles.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the billing client's purchase listener in startBillingConnection.
 */
public class Exporttotxt extends Activity implements PurchasesUpdatedListener {
    BillingClient billingClient;
    Button selectButton;
    SharedPreferences paymentPrefs;
    /**
     * The native ad currently shown, kept so it can be destroyed when a newer one arrives.
     */
    private NativeAd nativeAd;
    /**
     * True until a purchase is recorded: read from the "check" key with default true, and set
     * false once a purchase goes through or is already owned.
     */
    Boolean isPaid;
    LinearLayout crossLayout;
    AdView bannerAd;
    /**
     * Checked with isPaid in onCreate; ads load only when it is 2.
     */
    public int adsMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exporttotxt);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        isPaid = paymentPrefs.getBoolean("check", true);

        crossLayout = findViewById(R.id.cross);
        // Hidden at start; the banner's load callback shows it, so the remove-ads control appears
        // only alongside a loaded banner.
        crossLayout.setVisibility(View.GONE);
        selectButton = findViewById(R.id.select);
        // The remove-ads click is not attached here; it is wired later from the billing setup
        // callback, once the product query answers.
        startBillingConnection();
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Exporttotxt.this,TXTViewer.class));
            }
        });
        if (adsMode == 2 && isPaid) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            loadAds();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Binds a loaded native ad to the ad_unified layout. Each asset view is registered with the
     * NativeAdView, filled from the ad, and hidden when the ad lacks that asset. A missing body,
     * call to action, price, store, rating or advertiser becomes INVISIBLE and keeps its space,
     * while a missing icon becomes GONE and collapses.
     */
    private void populateAdView(NativeAd nativeAd,
                                NativeAdView adview) {
        // MediaView
        MediaView mediaView = adview.findViewById(R.id.ad_media);
        adview.setMediaView(mediaView);

        adview.setHeadlineView(adview.findViewById(R.id.ad_headline));
        adview.setBodyView(adview.findViewById(R.id.ad_body));
        adview.setCallToActionView(adview.findViewById(R.id.ad_call_to_action));
        adview.setIconView(adview.findViewById(R.id.ad_app_icon));
        adview.setPriceView(adview.findViewById(R.id.ad_price));

        adview.setStarRatingView(adview.findViewById(R.id.ad_stars));
        adview.setStoreView(adview.findViewById(R.id.ad_store));
        adview.setAdvertiserView(adview.findViewById(R.id.ad_advertiser));

        ((TextView) (adview.getHeadlineView())).setText(nativeAd.getHeadline());
        adview.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            adview.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adview.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) (adview.getBodyView())).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adview.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adview.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) (adview.getCallToActionView())).setText(nativeAd.getCallToAction());
        }


        if (nativeAd.getIcon() == null) {
            adview.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) (adview.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adview.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adview.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adview.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) (adview.getPriceView())).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adview.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adview.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) (adview.getStoreView())).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adview.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) (adview.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
            adview.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adview.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) (adview.getAdvertiserView())).setText(nativeAd.getAdvertiser());
            adview.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, once every asset view has been registered and filled.
        adview.setNativeAd(nativeAd);

        // Video callbacks are attached only when the media holds video; the end callback adds
        // nothing beyond the default.
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();

                }


            });
        }

    }


    /**
     * Builds the client with pending purchases enabled and this activity as listener, then
     * connects. Only an OK setup leads to the product query, and a disconnect triggers nothing.
     */
    private void startBillingConnection() {
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        billingClient.startConnection(new BillingClientStateListener() {


            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    showRemoveAdsOption();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }
    /**
     * Requests a banner and a native ad. The banner callback reveals the banner and the cross
     * layout, and the native ad is placed into fl_adplaceholder.
     */
    private void loadAds() {
        bannerAd = findViewById(R.id.adViewbanner1);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerAd.setVisibility(View.VISIBLE);
                crossLayout.setVisibility(View.VISIBLE);
            }
        });
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                // An ad that arrives while the activity is closing or being recreated is destroyed
                // at once and never attached.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    unifiedNativeAd.destroy();
                    return;
                }

                // Destroying the previous ad before replacing it keeps only one native ad alive at
                // a time.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                NativeAdView adview = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateAdView(unifiedNativeAd, adview);
                // The placeholder is cleared first so that only the newest ad view is shown.
                frameLayout.removeAllViews();
                frameLayout.addView(adview);


            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                String error =
                        String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(),
                                loadAdError.getCode(), loadAdError.getMessage());

          }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Consumes a purchase that reached PURCHASED; on an OK reply it saves "check" as false and
     * clears isPaid. Pending or other states are skipped.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams billingParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            ConsumeResponseListener acknowledgeListener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        SharedPreferences.Editor editor = paymentPrefs.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        isPaid = false;
                    }
                }
            };
            billingClient.consumeAsync(billingParams, acknowledgeListener);
        }
    }

    /**
     * Queries details of the single in-app product "stop.ads". Only an OK reply with a list
     * attaches the purchase click to the cross layout, so before that, or after a failed query,
     * tapping it does nothing.
     */
    public void showRemoveAdsOption() {
        List<String> skuList = new ArrayList<>();

        skuList.add("stop.ads");

        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP).build();

        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null) {


                    crossLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first entry of the list starts the flow. An empty list makes
                            // get(0) throw, and any exception here is swallowed, so the tap then
                            // does nothing.
                            try {
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                billingClient.launchBillingFlow(Exporttotxt.this, billingFlowParams);
                            } catch (Exception e) {

                            }

                        }
                    });

                }


            }
        });

    }

    /**
     * On OK, the flag is saved, this screen closes and MainActivity opens, then each purchase is
     * consumed. On ITEM_ALREADY_OWNED, only the flag is saved. Other codes leave everything as it
     * was.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            //goes to ads free version
            isPaid = false;
            // finish() does not end this method, so the start and the consume loop below still
            // run.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);

            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // canceled by the user: nothing changes
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {


            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            //here set ads free version
            //goes to ads free version
            isPaid = false;
        }
    }
}
