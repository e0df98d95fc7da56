/*
 * Shows an upgrade screen with fifteen clickable rows and buy, cancel and take-look buttons, and
 * runs in-app purchases through the Play Billing client. onCreate loads two stored flags, "pro"
 * from the "unlock" preferences and "check" from the "payment" preferences, both defaulting to
 * true when absent. It then wires click handlers and connects billing; only after setup succeeds
 * does queryAndShowSkus replace the row and buy handlers with ones that launch a billing flow.
 * Each purchase handler sets purchaseState first, and onPurchasesUpdated and handlePurchase read
 * purchaseState to decide which flag to write false. A stored false "pro" flag makes later
 * onCreate calls show the take-look layout, where every row opens ProScreen.
 */
package com.example.newuser.stylishfont;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.prodatadoctor.CoolTextStyles.R;

import billing.BillingParams;
import billing.PurchasesListener;
import billing.SkuDetailsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PurchasesListener because initBillingClient registers this activity as the billing
 * client's listener, so purchase results arrive in onPurchasesUpdated on this instance.
 */
public class LockScreen extends Activity implements PurchasesListener{
    /**
     * Fifteen row containers whose click handlers are set up to three times: placeholders in
     * onCreate, ProScreen openers when the "pro" flag is false, and billing launchers once SKU
     * details arrive.
     */
    LinearLayout listLayout1,listLayout2,listLayout3,listLayout4,listLayout5,listLayout6,listLayout7,listLayout8;
    LinearLayout listLayout9,listLayout10,listLayout11,listLayout12,listLayout13,listLayout14,listLayout15;
    /**
     * Bullet icons beside the rows; stopAdsImage is handled exactly like the others and only gets
     * its background swapped in onCreate.
     */
    ImageView bulletOne,bulletTwo,bulletThree,bulletFour,bulletFive,bulletSix,bulletSeven,bulletEight,stopAdsImage,bulletNine;
    ImageView bulletTen,bulletTwelve,bulletThirteen,bulletFourteen,bulletFifteen;
    Button buyButton,cancelButton,takeLookButton;
    Typeface titleTypeface;
    /**
     * Boxed copies of the stored flags; they stay null until onCreate loads them, and the billing
     * callbacks unbox them, so those callbacks rely on onCreate having run first.
     */
    Boolean proUnlocked,paymentChecked;
    SharedPreferences unlockPrefs,paymentPrefs;
    TextView firstText;
    ImageView aboutUsImage;
    /**
     * Static, so every LockScreen instance shares one reference; each onCreate overwrites it
     * through initBillingClient, leaving it bound to the newest instance as purchase listener.
     */
    public static com.android.billingclient.api.BillingClient billingClient;
    /**
     * Starts at 0 and is set to 1 by every click handler that starts a purchase; the result
     * callbacks write a flag only for 1 or 2, so with 0 nothing is written.
     */
    int purchaseState=0;
    LinearLayout adsLayout1,adsLayout2;
    /**
     * All openProScreenFromCardN methods are identical and only start ProScreen without finishing
     * this activity; they are the row handlers used when the stored "pro" flag is false.
     */
    private  void openProScreenFromCard1(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private  void openProScreenFromCard2(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private  void openProScreenFromCard3(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private  void openProScreenFromCard4(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private void openProScreenFromCard17(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private void openProScreenFromCard18(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private void openProScreenFromCard19(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private void openProScreenFromCard20(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private void openProScreenFromCard21(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private void openProScreenFromCard22(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private void openProScreenFromCard11(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private void openProScreenFromCard12(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private void openProScreenFromCard13(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private void openProScreenFromCard14(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    private void openProScreenFromCard15(View view){
        Intent openProScreen = new Intent(this,ProScreen.class);
        startActivity(openProScreen);
    }
    /**
     * All markPurchaseStartedN methods only set purchaseState to 1 and launch nothing; they stay
     * as the row and buy handlers until queryAndShowSkus installs the billing launchers, so a tap
     * before billing setup completes only records the state.
     */
    private void markPurchaseStarted1(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted2(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted3(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted4(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted5(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted6(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted7(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted8(View view){
        try{
            purchaseState=1;//pro
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted9(View view){
        try{
            purchaseState=1;//pro
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted10(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted11(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted12(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted13(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted14(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted15(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void markPurchaseStarted16(View view){
        try{
            purchaseState=1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Chooses the next screen from the static MainActivity.c4: 0 starts MainActivity, 1 starts
     * FirstScreen, and any other value starts nothing. This activity is not finished, so it stays
     * on the back stack.
     */
    private void openMainOrFirstScreen(View view){
        if(MainActivity.c4==0){
            Intent mainIntent = new Intent(this,MainActivity.class);
            startActivity(mainIntent);
        }

        if(MainActivity.c4==1){
            Intent firstIntent = new Intent(this,FirstScreen.class);
            startActivity(firstIntent);
        }
    }
    /**
     * Target of takeLookButton, which onCreate shows only when the stored "pro" flag is false.
     */
    private void openProScreenFromCard16(View view){
        Intent proScreenIntent = new Intent(this,ProScreen.class);
        startActivity(proScreenIntent);
    }
    /**
     * Bound to aboutUsImage in onCreate.
     */
    private void openAboutUs(View view){
        Intent aboutIntent = new Intent(this,Aboutus.class);
        startActivity(aboutIntent);
    }
    /**
     * Builds the client with pending purchases enabled and this activity as listener, then
     * connects asynchronously. queryAndShowSkus runs only when setup succeeds, so on failure the
     * rows keep the handlers set in onCreate.
     */
    private void initBillingClient() {
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0: success
                if(billingResult.getResponseCode()==0){
                    queryAndShowSkus();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
    /**
     * Consumes a purchase so the one-time item can be bought again; purchases in any state other
     * than purchased, such as pending ones, are skipped. The consume callback repeats the flag
     * writes that onPurchasesUpdated makes.
     */
    void handlePurchase(Purchase purchase) {

        // 1: purchased
        if (purchase.getPurchaseState() == 1) {
            // The purchase token is the only value passed to the consume request.
            BillingParams billingParams = BillingParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            final ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    // Logs the debug message of every consume response, successful or not, before
                    // the response code is checked.
                    Log.i("ContentValues",billingResult.getDebugMessage());
                    if(billingResult.getResponseCode()==0){
                        {
                            // Each flag is written only while it is still true, so when
                            // onPurchasesUpdated has already cleared it, this callback leaves it
                            // alone. The field is cleared along with the stored value to keep both
                            // in step.
                            if(purchaseState==2){
                                if(paymentChecked) {
                                    SharedPreferences.Editor paymentEdit = paymentPrefs.edit();
                                    paymentEdit.putBoolean("check", false);
                                    paymentEdit.apply();
                                    paymentChecked = false;
                                }
                            }
                            else if(purchaseState==1){
                                if(proUnlocked) {
                                    SharedPreferences.Editor proEdit = unlockPrefs.edit();
                                    proEdit.putBoolean("pro", false);
                                    // commit writes synchronously and returns only after the write
                                    // finishes, while the "check" flag above is written with
                                    // apply, which returns at once and writes in the background.
                                    proEdit.commit();
                                    proUnlocked = false;
                                }
                            }
                        }
                    }
                }
            };
            billingClient.consumeAsync(billingParams, listener);
        }
    }
    /**
     * Result of a billing flow. On code 0 it clears the flag chosen by purchaseState when at least
     * one purchase is in the purchased state, then finishes, starts FirstScreen and hands each
     * purchase to handlePurchase. Code 1 only logs; code 7 clears the flag but neither navigates
     * nor consumes.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if(billingResult.getResponseCode()==0){
            // Stays false unless some purchase is in the purchased state; a list holding only
            // pending purchases leaves it false.
            boolean purchased = false;
            if (purchases != null) {
                for (Purchase p : purchases) {
                    // 1: purchased
                    if (p.getPurchaseState() == 1) {
                        purchased = true;
                    }
                }
            }
            // With no completed purchase no flag is written, but execution still falls through to
            // finish, the FirstScreen start and the consume loop below.
            if(!purchased){
            }
            else if(purchaseState==2){
                if(paymentChecked) {
                    SharedPreferences.Editor paymentEdit = paymentPrefs.edit();
                    paymentEdit.putBoolean("check", false);
                    paymentEdit.apply();
                    paymentChecked = false;}
            }
            else if(purchaseState==1){
                if(proUnlocked) {
                    SharedPreferences.Editor proEdit = unlockPrefs.edit();
                    proEdit.putBoolean("pro", false);
                    proEdit.commit();
                    proUnlocked = false;
                }
            }
            // finish only schedules the close; the statements after it still run within this call.
            finish();
            Intent agin = new Intent(getApplicationContext(),FirstScreen.class);
            startActivity(agin);
            // Every purchase is passed on, and handlePurchase itself skips any that are not in the
            // purchased state.
            for (Purchase p: purchases) {
                handlePurchase(p);
            }

        }
        else if (billingResult.getResponseCode() == 1) {
            // The user cancelled the flow; flags stay as they were and purchaseState keeps the
            // value the tapped handler set.
            Log.d("Payment", "Cancel");
        }else if(billingResult.getResponseCode()==7){ // item already owned
            // Owned items get the same flag write as a completed purchase; the two checks are
            // separate ifs, but purchaseState holds one value, so at most one of them runs.
            if(purchaseState==2){
                if(paymentChecked) {
                    SharedPreferences.Editor paymentEdit = paymentPrefs.edit();
                    paymentEdit.putBoolean("check", false);
                    paymentEdit.apply();
                    paymentChecked = false;}
            }
            if(purchaseState==1){
                if(proUnlocked) {
                    SharedPreferences.Editor proEdit = unlockPrefs.edit();
                    proEdit.putBoolean("pro", false);
                    proEdit.commit();
                    proUnlocked = false;
                }
            }
        }
    }

    /**
     * The order matters: placeholder listeners are set before the "pro" check so its false branch
     * can overwrite the rows, and initBillingClient runs after the flags are loaded because the
     * SKU callback reads proUnlocked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lockdialog);

        listLayout1 = findViewById(R.id.listlinear);
        listLayout2=findViewById(R.id.listlinear2);
        listLayout3 =findViewById(R.id.listlinear3);
        listLayout4 = findViewById(R.id.listlinear4);
        listLayout5 = findViewById(R.id.listlinear5);
        listLayout6 = findViewById(R.id.listlinear6);
        listLayout7 = findViewById(R.id.listlinear7);
        listLayout8 = findViewById(R.id.listlinear8);
        listLayout9 = findViewById(R.id.listlinear9);
        listLayout10 = findViewById(R.id.listlinear10);
        listLayout11 = findViewById(R.id.listlinear11);
        listLayout12 = findViewById(R.id.listlinear12);
        listLayout13 = findViewById(R.id.listlinear13);
        listLayout14 = findViewById(R.id.listlinear14);
        listLayout15 = findViewById(R.id.listlinear15);
        bulletOne = findViewById(R.id.one);
        bulletTwo = findViewById(R.id.imageview2);
        bulletThree = findViewById(R.id.imageview3);
        bulletFour = findViewById(R.id.imageview4);
        bulletFive = findViewById(R.id.three);
        bulletSix = findViewById(R.id.six);
        bulletSeven = findViewById(R.id.five);
        bulletEight = findViewById(R.id.four);
        stopAdsImage = findViewById(R.id.svn);
        bulletNine = findViewById(R.id.eght);
        bulletTen = findViewById(R.id.nine);
        bulletTwelve = findViewById(R.id.twelve);
        bulletThirteen = findViewById(R.id.thirteen);
        bulletFourteen = findViewById(R.id.fourteen);
        bulletFifteen = findViewById(R.id.fiveteen);
        cancelButton = findViewById(R.id.cancel);
        buyButton = findViewById(R.id.buy);
        takeLookButton = findViewById(R.id.takelook);
        // Visible by default here; the false branch below hides it again.
        cancelButton.setVisibility(View.VISIBLE);
        // Mode 0 is MODE_PRIVATE. A missing key yields true, so on a first launch the purchase
        // layout is shown.
        unlockPrefs = getSharedPreferences("unlock",0);
        proUnlocked = unlockPrefs.getBoolean("pro",true);

        paymentPrefs = getSharedPreferences("payment",0);
        paymentChecked=paymentPrefs.getBoolean("check",true);

        listLayout1.setOnClickListener(this::markPurchaseStarted1);
        listLayout2.setOnClickListener(this::markPurchaseStarted2);
        listLayout3.setOnClickListener(this::markPurchaseStarted3);
        listLayout4.setOnClickListener(this::markPurchaseStarted4);
        listLayout5.setOnClickListener(this::markPurchaseStarted5);
        listLayout6.setOnClickListener(this::markPurchaseStarted6);
        listLayout7.setOnClickListener(this::markPurchaseStarted7);
        listLayout8.setOnClickListener(this::markPurchaseStarted8);
        listLayout9.setOnClickListener(this::markPurchaseStarted9);
        listLayout10.setOnClickListener(this::markPurchaseStarted10);
        listLayout11.setOnClickListener(this::markPurchaseStarted11);
        listLayout12.setOnClickListener(this::markPurchaseStarted12);
        listLayout13.setOnClickListener(this::markPurchaseStarted13);
        listLayout14.setOnClickListener(this::markPurchaseStarted14);
        listLayout15.setOnClickListener(this::markPurchaseStarted15);
        // The buy button keeps this placeholder in the false branch too, but there it is hidden.
        buyButton.setOnClickListener(this::markPurchaseStarted16);
        // True shows the purchase layout and only hides take-look. False swaps every bullet icon,
        // hides buy and cancel, shows take-look and points each row at ProScreen.
        if(proUnlocked){
            takeLookButton.setVisibility(View.GONE);
        }
        else{
            takeLookButton.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            bulletOne.setBackgroundResource(R.drawable.smileybullet);
            bulletTwo.setBackgroundResource(R.drawable.smileybullet);
            bulletThree.setBackgroundResource(R.drawable.smileybullet);
            bulletFour.setBackgroundResource(R.drawable.smileybullet);
            bulletFive.setBackgroundResource(R.drawable.smileybullet);
            bulletSix.setBackgroundResource(R.drawable.smileybullet);
            bulletSeven.setBackgroundResource(R.drawable.smileybullet);
            bulletEight.setBackgroundResource(R.drawable.smileybullet);
            stopAdsImage.setBackgroundResource(R.drawable.smileybullet);
            bulletNine.setBackgroundResource(R.drawable.smileybullet);
            bulletTen.setBackgroundResource(R.drawable.smileybullet);
            bulletTwelve.setBackgroundResource(R.drawable.smileybullet);
            bulletThirteen.setBackgroundResource(R.drawable.smileybullet);
            bulletFourteen.setBackgroundResource(R.drawable.smileybullet);
            bulletFifteen.setBackgroundResource(R.drawable.smileybullet);
            listLayout1.setOnClickListener(this::openProScreenFromCard1);
            listLayout2.setOnClickListener(this::openProScreenFromCard2);
            listLayout3.setOnClickListener(this::openProScreenFromCard3);
            listLayout4.setOnClickListener(this::openProScreenFromCard4);
            listLayout5.setOnClickListener(this::openProScreenFromCard17);
            listLayout6.setOnClickListener(this::openProScreenFromCard18);
            listLayout7.setOnClickListener(this::openProScreenFromCard19);
            listLayout8.setOnClickListener(this::openProScreenFromCard20);
            listLayout9.setOnClickListener(this::openProScreenFromCard21);
            listLayout10.setOnClickListener(this::openProScreenFromCard22);
            listLayout11.setOnClickListener(this::openProScreenFromCard11);
            listLayout12.setOnClickListener(this::openProScreenFromCard12);
            listLayout13.setOnClickListener(this::openProScreenFromCard13);
            listLayout14.setOnClickListener(this::openProScreenFromCard14);
            listLayout15.setOnClickListener(this::openProScreenFromCard15);

        }

        adsLayout1 = findViewById(R.id.linearadds1);
        adsLayout2 = findViewById(R.id.linearadds2);
        // The connection finishes asynchronously, so the rest of onCreate runs before any SKU
        // handlers can be installed.
        initBillingClient();
        firstText = findViewById(R.id.firsttext);
        // The float overload takes scaled pixels, so this is 28sp.
        firstText.setTextSize(28);
        titleTypeface = Typeface.createFromAsset(getAssets(), "fonts/font11.ttf");
        firstText.setTypeface(titleTypeface);

        // These three bindings run for both layouts; takeLookButton is only reachable when it was
        // made visible above.
        cancelButton.setOnClickListener(this::openMainOrFirstScreen);
        takeLookButton.setOnClickListener(this::openProScreenFromCard16);
        aboutUsImage = findViewById(R.id.imageViewstopad);
        aboutUsImage.setOnClickListener(this::openAboutUs);
    }//oncreate
    /**
     * Asks for details of two one-time products ("inapp" type) and, on a successful non-null
     * answer while proUnlocked is still true, gives every row and the buy button a lambda that
     * captures the returned list.
     */
    public void queryAndShowSkus(){
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        skuList.add("unlock.pro");
        com.android.billingclient.api.SkuDetailsParams.Builder params = com.android.billingclient.api.SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener() {
            @Override
            public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
                  // proUnlocked is checked again here: if the stored flag was false, the rows keep
                  // the ProScreen handlers from onCreate.
                  if (billingResult.getResponseCode() == 0 && skuDetailsList != null && proUnlocked) {

                      // Rows map to buySku methods in an irregular order (row 1 to buySku8, row 4
                      // to buySku1, and so on), but all the buySku bodies are identical, so the
                      // mapping does not change what a tap does.
                      listLayout1.setOnClickListener(view -> buySku8(skuDetailsList,view));
                      listLayout2.setOnClickListener(view -> buySku9 (skuDetailsList,view));
                      listLayout3.setOnClickListener(view -> buySku16(skuDetailsList,view));
                      listLayout4.setOnClickListener(view -> buySku1(skuDetailsList,view));
                      listLayout5.setOnClickListener(view -> buySku2(skuDetailsList,view));
                      listLayout6.setOnClickListener(view -> buySku3(skuDetailsList,view));
                      listLayout7.setOnClickListener(view -> buySku4(skuDetailsList,view));
                      listLayout8.setOnClickListener(view -> buySku5(skuDetailsList,view));
                      listLayout9.setOnClickListener(view -> buySku6(skuDetailsList,view));
                      listLayout10.setOnClickListener(view -> buySku7(skuDetailsList,view));
                      listLayout11.setOnClickListener(view -> buySku10(skuDetailsList,view));
                      listLayout12.setOnClickListener(view -> buySku11(skuDetailsList,view));
                      listLayout13.setOnClickListener(view -> buySku12(skuDetailsList,view));
                      listLayout14.setOnClickListener(view -> buySku13(skuDetailsList,view));
                      listLayout15.setOnClickListener(view->buySku14(skuDetailsList,view));
                      buyButton.setOnClickListener(view -> buySku15(skuDetailsList,view));
                }
            }
            // Every buySkuN sets purchaseState to 1 and launches a flow for the element at index 1
            // of the captured list, whichever row was tapped. For example, with a returned list
            // [a, b], b is always bought. With fewer than two entries get throws, the exception is
            // printed and no flow starts, but purchaseState is already 1.
            private void buySku1(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    // The launch's response code is read and dropped; the outcome arrives later in
                    // onPurchasesUpdated.
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            private void buySku2(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } private void buySku3(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } private void buySku4(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } private void buySku5(List jobDetailsList,View view){
                try{
                    purchaseState=1;//pro
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } private void buySku6(List jobDetailsList,View view){
                try{
                    purchaseState=1;//pro
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } private void buySku7(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } private void buySku8(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } private void buySku9(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } private void buySku10(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } private void buySku11(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } private void buySku12(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } private void buySku13(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }private void buySku14(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Installed on buyButton; like the row handlers it uses index 1 of the captured list.
            private void buySku15(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Installed on the third row and behaves exactly like the other buySku methods.
            private void buySku16(List jobDetailsList,View view){
                try{
                    purchaseState=1;
                    com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails((SkuDetails)jobDetailsList.get(1)).build();
                    billingClient.launchBillingFlow(LockScreen.this, flowParams).getResponseCode();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
