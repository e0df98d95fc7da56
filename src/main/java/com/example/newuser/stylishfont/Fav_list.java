/*
 * Shows the saved favourites from FavouritesDatabase in a RecyclerView, lets the user clear them
 * all, and sells the "stop.ads" in-app product. onCreate loads the list, sets up the adapter and
 * FavouriteItemListener, and then connects the billing client. Once connected, loadSkuDetails
 * fetches the product and gives stopAdsButton a handler that launches the purchase flow. A
 * completed purchase is recorded by writing false under "check" in the "payment" preferences, the
 * flag FirstScreen reads to decide whether to initialise ads. Deleting one item or all of them
 * takes effect by finishing the activity and restarting it with its own intent, so the list is
 * reloaded from the database.
 */
package com.example.newuser.stylishfont;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.prodatadoctor.CoolTextStyles.R;

import billing.BillingParams;
import billing.PurchasesListener;
import billing.SkuDetailsListener;

import app.fonts.FavouritesAdapter;
import app.fonts.FavouritesDatabase;

import listeners.RecyclerItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Fav_list extends Activity implements PurchasesListener{


    androidx.appcompat.app.AlertDialog confirmDialog;

    /**
     * Replaced in onCreate by the database result. ItemMenuListener and ConfirmDeleteListener read
     * it by position, so its order must match the rows the adapter shows.
     */
    ArrayList<String> favourites = new ArrayList<String>();
    RecyclerView recyclerView;
    public static LinearLayout noJokesLayout;
    String appName;
    Button startButton;
    public static Button deleteButton;
    FavouritesDatabase dataHelper;
    LinearLayout adsLayout;

    /**
     * Mirrors the "check" preference: true, the default, until a purchase is recorded, then false.
     */
    Boolean paymentCheck;
    SharedPreferences prefs;
    /**
     * Static, so the client built in setupBilling is reachable from the SKU callback and from
     * handlePurchase; it is rebuilt every time onCreate runs.
     */
    public static BillingClient billingClient;
    ImageView  stopAdsButton;

    /**
     * Response 0 (OK) records every purchase in state 1 (purchased) as paid and passes every
     * purchase to handlePurchase for consumption. It then always moves to FirstScreen, even when
     * purchases is null, so that screen re-reads the flag. Response 1 (user cancelled) changes
     * nothing, and 7 (item already owned) records the paid flag without any purchase list.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == 1) {
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putBoolean("check", false);
                        edit.apply();
                        paymentCheck = false;
                    }
                    handlePurchase(purchase);
                }
            }
            finish();
            startActivity(new Intent(getApplicationContext(),FirstScreen.class));
        } else if (responseCode == 1) {
        } else if (responseCode == 7) {
            SharedPreferences.Editor edit2 = prefs.edit();
            edit2.putBoolean("check", false);
            edit2.apply();
            paymentCheck = false;
        }
    }

    /**
     * Consumes only purchases in state 1 so the store can sell the item again; other states return
     * early. A successful consume writes the same false flag that onPurchasesUpdated has already
     * stored.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != 1) {
            return;
        }

        ConsumeResponseListener acknowledgeListener=new ConsumeResponseListener(){
            @Override
            public void onConsumeResponse(BillingResult result, String token) {

                String TAG = "ContentValues";
                Log.i(TAG, result.getDebugMessage());
                if (result.getResponseCode() == 0) {
                    android.content.SharedPreferences.Editor edit2 = prefs.edit();
                    edit2.putBoolean("check", false);
                    edit2.apply();
                    paymentCheck = false;

                }
            }
        };
        BillingParams acknowledgePurchaseParams =
                BillingParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.consumeAsync(acknowledgePurchaseParams, acknowledgeListener);
    }

    /**
     * The client uses this activity as its purchase listener. loadSkuDetails runs only when setup
     * reports 0, and a disconnect is not retried, so the stop-ads button keeps its empty handler
     * until the next onCreate.
     */
    private void setupBilling() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases().setListener(this).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResponse) {
                if (billingResponse.getResponseCode() == 0) {
                    loadSkuDetails();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Queries the single in-app product "stop.ads". Only a successful query with a non-null list
     * installs the click handler, which launches billing for the first returned SkuDetails. If the
     * list is empty, get(0) throws inside the handler and the catch swallows it, so the tap does
     * nothing.
     */
    public void loadSkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> details) {

                if (billingResult.getResponseCode() == 0 && details != null) {
                    stopAdsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details.get(0)).build();
                                BillingResult responseCode = billingClient.launchBillingFlow(Fav_list.this, flowParams);

                                int i = responseCode.getResponseCode();
                            } catch (Exception ex) {

                            }
                        }
                    });
                }
            }

        });

    }

    /**
     * Any exception from the walk is swallowed, for example one caused by a directory listing that
     * comes back null, so cache cleanup never breaks onPause.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteRecursive(dir);
        } catch (Exception e) { }
    }
    /**
     * Deletes depth-first, children before their directory, because File.delete only removes empty
     * directories. It returns false for null, for a path that is neither a file nor a directory,
     * or as soon as one child fails, leaving the remaining siblings in place. When given the cache
     * dir, it removes that directory itself as well.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                String[] children = fileOrDirectory.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        return false;
                    }
                }
                return fileOrDirectory.delete();
            } else if (fileOrDirectory.isFile()) {
                return fileOrDirectory.delete();
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Empties the app cache every time this screen leaves the foreground.
        clearCache(getApplicationContext());
    }

    private boolean setupRecyclerView() {

        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.Adapter adapter = new FavouritesAdapter(favourites,this);
        recyclerView.setAdapter(adapter);

        // FavouriteItemListener receives this same adapter so that ConfirmDeleteListener can
        // notify it of a removal at the tapped position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new FavouriteItemListener(this,adapter)));
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_list);
        deleteButton = findViewById(R.id.delete);
        recyclerView = findViewById(R.id.card_recycler_view);

        dataHelper = new FavouritesDatabase(this);
        // Must run before setupRecyclerView, because the adapter is built around whatever list
        // favourites holds at that moment.
        favourites = dataHelper.getAllQuotes();


        noJokesLayout = findViewById(R.id.NoJokes);
        startButton = findViewById(R.id.start);
        stopAdsButton = findViewById(R.id.stopads);

        Resources res = getResources();

        appName = res.getString(R.string.app_name);
        setupRecyclerView();

        // Mode 0 is MODE_PRIVATE. These must be read before setupBilling, because the purchase and
        // consume callbacks write through prefs.
        prefs = getSharedPreferences("payment", 0);
        paymentCheck = prefs.getBoolean("check", true);

        adsLayout = findViewById(R.id.linearadds2);
        setupBilling();



        // Placeholder handler, so taps do nothing at first. loadSkuDetails, running later from the
        // billing setup callback, replaces it with the handler that launches the purchase flow.
        stopAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // With no favourites, the empty-state layout is shown and the delete-all button is hidden.
        if (favourites.size() == 0) {
            noJokesLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        } else {
            noJokesLayout.setVisibility(View.GONE);
        }

        // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
        // EXIT=true is passed for MainActivity to read.
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                Intent intent = new Intent(Fav_list.this, MainActivity.class);
                Fav_list.this.finish();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT", true);
                startActivity(intent);
            }
        });


        // An empty list gets a plain notice with OK. Otherwise a yes/no confirmation appears: Yes
        // detaches the adapter, wipes the table with deleteAll and restarts this activity so it
        // shows an empty list; No only closes the dialog.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                Dialog alertDialog;
                if (favourites.size() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Fav_list.this);
                    builder.setCancelable(false);
                    builder.setMessage("There is no item to delete.");
                    builder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                    alertDialog = builder.create();
                } else {

                    androidx.appcompat.app.AlertDialog.Builder alertDailogBuilder = new androidx.appcompat.app.AlertDialog.Builder(Fav_list.this);
                    alertDailogBuilder.setMessage("Do you really want to delete all Favourite Items?");
                    alertDailogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            recyclerView.setAdapter(null);
                            dataHelper.deleteAll();
                            finish();
                            startActivity(getIntent());
                        }
                    });

                    alertDailogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

                    confirmDialog = alertDailogBuilder.create();

                    alertDialog = confirmDialog;
                }


                alertDialog.show();
            }
        });

    }
}
