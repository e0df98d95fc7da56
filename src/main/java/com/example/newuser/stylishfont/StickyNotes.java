/*
 * Shows the rows of the "notes" table as a two-column grid of sticky notes and lets the user open,
 * share or delete them, or add new ones through Edit_StickyNotes. Each card takes its colours,
 * font and pin from integer codes stored in its row. One Cursor from queryNotes is shared by the
 * activity and NotesAdapter, and grid positions index straight into it, so every action first
 * moves that cursor; reloadNotes swaps in a fresh query after an edit returns. At startup a
 * billing client also connects, looks up the "stop.ads" in-app product and makes the ad banner
 * layout start its purchase. A completed or already owned purchase writes false under "check" in
 * the "payment" preferences, and onCreate reads that value to decide whether to load the banner
 * ad. The app cache directory is emptied on every pause.
 */
package com.example.newuser.stylishfont;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prodatadoctor.CoolTextStyles.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import billing.BillingParams;
import billing.PurchasesListener;
import billing.SkuDetailsListener;

import data.NotesDbHelper;

import app.fonts.MemoryCache;

import listeners.RecyclerItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PurchasesListener so that the billing client built in initBilling with
 * setListener(this) delivers purchase results to onPurchasesUpdated.
 */
public class StickyNotes extends AppCompatActivity implements PurchasesListener{
    /**
     * Created in initBilling. It is then used by querySkuDetails, by the banner click handler that
     * launches the purchase flow, and by consumePurchase.
     */
    BillingClient billingClient;
    private NotesDbHelper database;
    /**
     * Both handles come from the NotesDbHelper assigned last in onCreate and stay open for the
     * life of the activity. Queries go through readableDb and single-note deletes through
     * writableDb.
     */
    private SQLiteDatabase readableDb;
    private SQLiteDatabase writableDb;
    SharedPreferences prefs;
    /**
     * Read once in onCreate from "check", which defaults to true. While it is true the banner ad
     * is loaded. The purchase paths set it to false, but the banner is only skipped the next time
     * onCreate runs.
     */
    Boolean adFree;

    MemoryCache memoryCache = new MemoryCache();

    /**
     * Any exception from the walk is swallowed, so onPause never fails on a file error.
     * deleteRecursive also deletes the cache directory itself once its contents are gone.
     */
    public static void clearCache(Context context) {
        try {
            deleteRecursive(context.getCacheDir());
        } catch (final Exception ignore) {
        }
    }

    /**
     * Deletes depth first and returns whether everything went. For dir containing a/b.txt, it
     * deletes b.txt, then a, then dir. It returns false for null or for a path that is neither a
     * directory nor a file, such as one that does not exist.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean delete = deleteRecursive(new File(fileOrDirectory,
                        children[i]));
                // Stops at the first child that cannot be deleted. Later siblings and every parent
                // directory above it are left in place.
                if (!delete) {
                    return false;
                }
            }
            // The directory is removed only after its children, because File.delete fails on a
            // directory that is not empty.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    ImageView emptyImage;
    NotesAdapter adapter;
    Toolbar toolbar;
    Cursor cursor;
    FloatingActionButton addButton;
    androidx.appcompat.app.AlertDialog dialog;
    public static RecyclerView recyclerView;
    public static String permissions[] = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET };

    private AdView adView;
    LinearLayout adsLayout;
    /**
     * Request code 1 comes from the add button and the empty-state image, and code 2 from
     * openNote. Only RESULT_OK refreshes the grid; a cancelled editor leaves the current cursor in
     * place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (
                (requestCode == 1 || requestCode == 2)
                        && resultCode == Activity.RESULT_OK
                ) {

            // The cursor is swapped before notifying, so that getItemCount and onBindViewHolder
            // already read the new query.
            reloadNotes();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_notes);
        emptyImage = findViewById(R.id.text);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Sticky Notes");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // This only starts an asynchronous connection. Its callbacks use prefs and adsLayout,
        // which the following lines assign.
        initBilling();
        prefs = getSharedPreferences("payment", MODE_PRIVATE);
        // With the default of true, ads are shown until a purchase path writes false.
        adFree = prefs.getBoolean("check", true);
        addButton = findViewById(R.id.btnadd);
        addButton.setOnClickListener(view -> onAddClick(view));
        database = new NotesDbHelper(this);
        adsLayout = findViewById(R.id.linearadds1);
        adsLayout.setOnClickListener(view -> onAdsClick(view));
        // database is assigned three times. The instance from the last assignment is the one whose
        // databases are opened below and whose deleteAllNotes the menu calls.
        database = NotesDbHelper.getInstance(this);
        database = new NotesDbHelper(this);
        readableDb=database.getReadableDatabase();
        writableDb=database.getWritableDatabase();
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        RelativeLayout relativeLayout = findViewById(R.id.relative);
        // Grid positions equal row positions in this cursor. queryNotes sets no ordering, so notes
        // appear in whatever order SQLite returns them.
        cursor = queryNotes();
        adapter = new NotesAdapter(cursor);
        recyclerView.setAdapter(adapter);
        // The empty hint is decided only here, once per onCreate. Both delete paths restart the
        // activity, which decides it again from the new query.
        if(cursor.getCount() == 0){
            emptyImage.setBackgroundResource(R.drawable.taptonote);
            // Tapping the hint image starts the editor with request code 1, just as the add button
            // does.
            emptyImage.setOnClickListener(view -> onEmptyClick(view));
        }
        else {
            emptyImage.setBackgroundResource(0);
        }
        // A grid of two columns. Position 0 is the top-left card, and positions continue left to
        // right, row by row.
        RecyclerView.LayoutManager layoutManager= new GridLayoutManager(getBaseContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
        // A tap opens the note. A long press shows an options dialog whose buttons open, share or
        // delete the note at the pressed position.
        RecyclerItemClickListener.OnItemClickListener noteClickListener = new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openNote(position);
            }
            @Override
            public void onLongItemClick(View view, int position) {
                // findViewById on the dialog only finds the buttons after setContentView has put
                // the notesopen layout into its window, so show and setContentView come first.
                final androidx.appcompat.app.AlertDialog optionsDialog = new androidx.appcompat.app.AlertDialog.Builder(StickyNotes.this).create();
                optionsDialog.show();
                optionsDialog.setContentView(R.layout.notesopen);
                optionsDialog.setCancelable(true);

                Button  open = optionsDialog.findViewById(R.id.open);
                Button  share = optionsDialog.findViewById(R.id.share);
                Button  delete = optionsDialog.findViewById(R.id.delete);

                // Each button captures the position from the long press. The cursor is moved to
                // that position only when the chosen action runs.
                open.setOnClickListener(view1 -> openFromDialog(position, optionsDialog, view1));
                share.setOnClickListener(view1 -> shareFromDialog(position, optionsDialog, view1));
                delete.setOnClickListener(view1 -> deleteFromDialog(position, optionsDialog, view1));
            }
            private void openFromDialog(int position, androidx.appcompat.app.AlertDialog optionsDialog, View view){
                openNote(position);
                optionsDialog.dismiss();
            }
            private void shareFromDialog(int position, androidx.appcompat.app.AlertDialog optionsDialog, View view){
                shareNote(position);
                optionsDialog.dismiss();
            }
            private void deleteFromDialog(int position, androidx.appcompat.app.AlertDialog optionsDialog, View view){
                // confirmDelete shows its own confirmation dialog, so the options dialog is
                // dismissed at once and does not wait for the answer.
                confirmDelete(position);
                optionsDialog.dismiss();
            }
        };
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,recyclerView,noteClickListener));
        // The banner is requested only while adFree is true. The ad view and its layout are made
        // visible only in onAdLoaded, so a failed load leaves them as the layout declares them.
        if (adFree) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView = findViewById(R.id.adView);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                    adsLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * Deletes one note after a Yes answer. It removes the row with the note's _id from "notes" and
     * the row with the same _id from "media", then rebuilds the screen. No does nothing.
     */
    private void confirmDelete(final int position){
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(Html.fromHtml("<font color='#000000'>Do You really want to delete note?</font>"))
                .setNegativeButton("No", null)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which
                    ) {
                        // The cursor is moved when Yes is pressed, so position must still refer to
                        // the same cursor that the grid was showing.
                        cursor.moveToPosition(position);
                        int index = cursor.getColumnIndex("_id");
                        int id = cursor.getInt(index);

                        String where = "_id=?";
                        String args[] = {Integer.toString(id)};
                        writableDb.delete(
                                "notes", where, args);
                        String wherem = "_id=?";
                        String argsm[]={Integer.toString(id)};
                        writableDb.delete(
                                "media",wherem,argsm);
                        // finish followed by startActivity(getIntent()) replaces this activity
                        // with a new one that queries again and rebuilds the grid and the empty
                        // hint. The notify calls and reloadNotes after it run on the instance that
                        // is finishing.
                        finish();
                        startActivity(getIntent());
                        adapter.notifyDataSetChanged();
                        adapter.notifyItemRemoved(position);
                        reloadNotes();
                    }})
                .show();
    }
    /**
     * Sends the note as plain text through the system chooser. The text is the name, a blank line,
     * the content, and a fixed signature block, so a note named "Milk" with content "2 liters"
     * starts "Milk\n\n2 liters\n".
     */
    private void shareNote(int position){
        cursor.moveToPosition(position);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        int colIndex = cursor.getColumnIndex("content");
        String content = cursor.getString(colIndex);
        int nameIndex = cursor.getColumnIndex("name");
        String name = cursor.getString(nameIndex);
        // The subject line is the same fixed app title for every note, not the note's name.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Cool Text Styles and Stylish Fonts character maker");

        sendIntent.putExtra(Intent.EXTRA_TEXT,name+"\n"+"\n"+content+"\n"+"----------------\nsupport@notes.example\n----------------\n ");
        startActivity(Intent.createChooser(sendIntent, "Share Quotes"));
    }

    private void onEmptyClick(View view){
        startActivityForResult(
                new Intent(this, Edit_StickyNotes.class),1);
    }
    private void onAddClick(View view){
        startActivityForResult(
                new Intent(this, Edit_StickyNotes.class),1);
    }
    private static void onAdsClick(View view){
        // No action; querySkuDetails replaces this listener once the SKU details load.
    }
    /**
     * Passes every stored column of the note to Edit_StickyNotes as extras and waits with request
     * code 2. The style columns are read here with getString, while onBindViewHolder reads the
     * same columns with getInt; SQLite cursors convert between the two types.
     */
    private void openNote(int position){
        cursor.moveToPosition(position);
        Intent intent = new Intent(this, Edit_StickyNotes.class);
        int id = cursor.getInt(
                cursor.getColumnIndex("_id"));
        intent.putExtra("noteId", id);
        intent.putExtra("noteName", cursor.getString(
                cursor.getColumnIndex("name")));
        intent.putExtra("noteContent",cursor.getString(
                cursor.getColumnIndex("content")));
        intent.putExtra("colorName",cursor.getString(
                cursor.getColumnIndex("COLOUR")));
        intent.putExtra("size",cursor.getString(
                cursor.getColumnIndex("textsize")));
        intent.putExtra("colors",cursor.getString(
                cursor.getColumnIndex("textcolour")));
        intent.putExtra("font",cursor.getString(
                cursor.getColumnIndex("textfont")));
        intent.putExtra("PincolorName",cursor.getString(
                cursor.getColumnIndex("pincolour")));
        // fromEdit is always false on this path.
        intent.putExtra("fromEdit", false);
        startActivityForResult(intent,2);
    }
    /**
     * pendingPurchases is enabled, and purchase results come back to this activity.
     * querySkuDetails runs only when setup returns OK. If setup fails or the service disconnects,
     * nothing further happens and the banner layout keeps its empty click listener.
     */
    private void initBilling(){
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }
    /**
     * Only purchases in the PURCHASED state are consumed; pending ones are skipped. Consuming an
     * in-app item lets it be bought again, so the ad setting is kept in preferences rather than
     * read back from owned purchases. When consumption succeeds, false is written under "check"
     * again.
     */
    void consumePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            BillingParams consumeParams =
                    BillingParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    // The billing debug message is logged under the tag "ContentValues" whatever
                    // the response code.
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        adFree = false;
                    }
                }
            };

            billingClient.consumeAsync(consumeParams, listener);
        }
    }
    /**
     * Handles three outcomes. On OK with at least one completed purchase, ads are switched off and
     * the app returns to FirstScreen, and each purchase is then passed on for consumption. On
     * USER_CANCELED nothing changes. On ITEM_ALREADY_OWNED the ads are switched off without
     * consuming anything.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK) {
            if (purchases == null) {
                return;
            }
            // Becomes true if any entry is PURCHASED; pending entries and nulls do not count. For
            // example, a list of one pending and one purchased entry sets it to true.
            boolean purchased = false;
            for (Purchase purchase : purchases) {
                if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                }
            }
            if (purchased) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("check", false);
                editor.apply();
                adFree = false;
                // finish only schedules the activity to close, so the consume loop below still
                // runs on this instance.
                finish();
                Intent i = new Intent(getApplicationContext(), FirstScreen.class);
                startActivity(i);
            }

            // Every non-null purchase is passed on, including pending ones, and consumePurchase
            // skips any that are not PURCHASED.
            for (Purchase purchase : purchases) {
                if (purchase != null) {
                    consumePurchase(purchase);
                }
            }
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled purchase leaves the settings unchanged.
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Unlike the OK path, this one neither restarts the app nor consumes the purchase. The
            // banner stays until the next onCreate reads the new value.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            adFree = false;
        }
    }

    /**
     * Asks for the single in-app SKU "stop.ads". When the response is OK with a non-null list, it
     * replaces the banner layout's empty click listener with one that launches the purchase flow.
     */
    public void querySkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(
                params.build(), new SkuDetailsListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list!=null) {
                            adsLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // list.get(0) is evaluated at click time. An empty list throws
                                    // there, the catch swallows it, and the click does nothing.
                                    try {
                                        BillingFlowParams billingParams = BillingFlowParams.newBuilder()

                                                .setSkuDetails(list.get(0))
                                                .build();

                                        // The immediate response code is discarded. The purchase
                                        // outcome arrives later through onPurchasesUpdated.
                                        billingClient.launchBillingFlow(
                                                StickyNotes.this, billingParams).getResponseCode();
                                    }catch (Exception ignored) {

                                    }


                                }
                            });
                        }
                    }

                }
        );
    }
    /**
     * Gives the adapter a fresh query of the notes and closes the one it had.
     */
    private void reloadNotes() {
        // The old cursor is closed before the new query runs. Both the activity field and the
        // adapter field are pointed at the same new cursor, because the note actions move the
        // activity's cursor while binding moves the adapter's, and positions must mean the same
        // rows in both.
        cursor.close();
        adapter.cursor = cursor = queryNotes();
    }
    /**
     * Selects every column of every row in "notes", with no filter and no ordering. An empty table
     * gives a cursor with count 0, not null.
     */
    public Cursor queryNotes() {

        return readableDb.query("notes",
                null,
                null,
                null,
                null,
                null,
                null);
    }
    /**
     * Binds each grid position to the row at the same position in its cursor. The row's name, date
     * and content become text, and its integer codes pick the text colour, typeface, background
     * and pin drawable.
     */
    public class NotesAdapter
            extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {

        /**
         * Private, yet written by reloadNotes in the enclosing activity, which Java allows for
         * members of an inner class.
         */
        private Cursor cursor;

        public class NoteViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView contentView;
            public TextView dateView;
            public ImageView bulletView;
            public LinearLayout backgroundView;

            public NoteViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tvName);
                contentView = view.findViewById(R.id.tvContent);
                dateView = view.findViewById(R.id.tvDate);
                bulletView = view.findViewById(R.id.bullet2);
                backgroundView = view.findViewById(R.id.linearbackground);
            }

        }

        public NotesAdapter(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        public int getItemCount() {
            // Counts rows in the current cursor, so after reloadNotes the grid size follows the
            // new query.
            return cursor.getCount();
        }

        @Override
        public NoteViewHolder onCreateViewHolder(
                ViewGroup parent,
                int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_stickynotes,
                            parent,
                            false);
            return new NoteViewHolder(view);
        }

        @Override
        public void onBindViewHolder(
                NoteViewHolder holder,
                int position) {
            // The cursor is shared and moved by the activity's actions, so each bind first
            // positions it on its own row.
            cursor.moveToPosition(position);

            int nameCol = cursor.getColumnIndex(
                    "name");
            String name = cursor.getString(nameCol);

            int dateCol = cursor.getColumnIndex(
                    "date");
            String date = cursor.getString(dateCol);

            int contentCol = cursor.getColumnIndex(
                    "content");
            String content = cursor.getString(contentCol);

            // Codes are read as ints. A code outside the handled range leaves that style
            // unchanged, which for a recycled holder means the style of the note it last showed.
            int font = cursor.getInt(
                    cursor.getColumnIndex("textfont"));

            int colour= cursor.getInt(
                    cursor.getColumnIndex("textcolour"));

            int pincolour =cursor.getInt(
                    cursor.getColumnIndex("pincolour"));

            int notecolour =cursor.getInt(
                    cursor.getColumnIndex("COLOUR"));

            // All ten typefaces are created from assets on every bind, whatever font code the row
            // holds, and at most one of them is applied.
            Typeface fonts1=Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
            Typeface fonts2=Typeface.createFromAsset(getAssets(), "fonts/font2.otf");
            Typeface fonts3=Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
            Typeface fonts4=Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
            Typeface fonts5=Typeface.createFromAsset(getAssets(), "fonts/font5.ttf");
            Typeface fonts6=Typeface.createFromAsset(getAssets(), "fonts/font6.ttf");
            Typeface fonts7=Typeface.createFromAsset(getAssets(), "fonts/font7.ttf");
            Typeface fonts8=Typeface.createFromAsset(getAssets(), "fonts/font8.ttf");
            Typeface fonts9=Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
            Typeface fonts10=Typeface.createFromAsset(getAssets(), "fonts/font10.ttf");



            holder.nameView.setText(name);
            holder.dateView.setText(date);
            holder.contentView.setText(content);
            // Text colour code n selects R.color.text1 to R.color.text15 for both the name and the
            // content; for example, 7 selects text7. The checks are separate ifs, but at most one
            // can match.
            if (colour== 1) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text1));
                holder.contentView.setTextColor(getResources().getColor(R.color.text1));

            }
            if (colour== 2) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text2));
                holder.contentView.setTextColor(getResources().getColor(R.color.text2));
            }
            if (colour== 3) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text3));
                holder.contentView.setTextColor(getResources().getColor(R.color.text3));
            }
            if (colour== 4) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text4));
                holder.contentView.setTextColor(getResources().getColor(R.color.text4));
            }
            if (colour== 5) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text5));
                holder.contentView.setTextColor(getResources().getColor(R.color.text5));
            }
            if (colour== 6) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text6));
                holder.contentView.setTextColor(getResources().getColor(R.color.text6));
            }
            if (colour== 7) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text7));
                holder.contentView.setTextColor(getResources().getColor(R.color.text7));
            }
            if (colour == 8) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text8));
                holder.contentView.setTextColor(getResources().getColor(R.color.text8));
            }
            if (colour == 9) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text9));
                holder.contentView.setTextColor(getResources().getColor(R.color.text9));
            }
            if (colour ==10) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text10));
                holder.contentView.setTextColor(getResources().getColor(R.color.text10));
            }
            if (colour == 11) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text11));
                holder.contentView.setTextColor(getResources().getColor(R.color.text11));
            }
            if (colour == 12) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text12));
                holder.contentView.setTextColor(getResources().getColor(R.color.text12));
            }
            if (colour == 13) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text13));
                holder.contentView.setTextColor(getResources().getColor(R.color.text13));
            }
            if (colour == 14) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text14));
                holder.contentView.setTextColor(getResources().getColor(R.color.text14));
            }
            if (colour == 15) {
                holder.nameView.setTextColor(getResources().getColor(R.color.text15));
                holder.contentView.setTextColor(getResources().getColor(R.color.text15));
            }
            // Font code n from 1 to 10 selects fonts1 to fonts10, for example 3 selects font3.ttf,
            // and applies it to both the name and the content.
            if (font == 1) {
                holder.nameView.setTypeface(fonts1);
                holder.contentView.setTypeface(fonts1);
            }
            else if (font == 2){
                holder.nameView.setTypeface(fonts2);
                holder.contentView.setTypeface(fonts2);
            }
            else if (font == 3){
                holder.nameView.setTypeface(fonts3);
                holder.contentView.setTypeface(fonts3);
            }
            else if (font == 4){
                holder.nameView.setTypeface(fonts4);
                holder.contentView.setTypeface(fonts4);
            }
            else if (font == 5){
                holder.nameView.setTypeface(fonts5);
                holder.contentView.setTypeface(fonts5);
            }
            else if (font == 6){
                holder.nameView.setTypeface(fonts6);
                holder.contentView.setTypeface(fonts6);
            }
            else if (font == 7){
                holder.nameView.setTypeface(fonts7);
                holder.contentView.setTypeface(fonts7);
            }
            else if (font == 8){
                holder.nameView.setTypeface(fonts8);
                holder.contentView.setTypeface(fonts8);
            }
            else if (font == 9){
                holder.nameView.setTypeface(fonts9);
                holder.contentView.setTypeface(fonts9);
            }
            else if (font == 10){
                holder.nameView.setTypeface(fonts10);
                holder.contentView.setTypeface(fonts10);
            }
            // Background code n from 1 to 15 selects R.color.note1 to R.color.note15 for the
            // card's layout.
            if(notecolour == 1) {
                holder.backgroundView.setBackgroundResource(R.color.note1);

            }
            else if (notecolour == 2) {
                holder.backgroundView.setBackgroundResource(R.color.note2);
            }
            else if (notecolour == 3) {
                holder.backgroundView.setBackgroundResource(R.color.note3);
            }
            else if (notecolour == 4) {
                holder.backgroundView.setBackgroundResource(R.color.note4);
            }
            else if (notecolour == 5) {
                holder.backgroundView.setBackgroundResource(R.color.note5);
            }
            else if (notecolour == 6) {
                holder.backgroundView.setBackgroundResource(R.color.note6);
            }
            else if (notecolour == 7) {
                holder.backgroundView.setBackgroundResource(R.color.note7);
            }
            else if (notecolour == 8) {
                holder.backgroundView.setBackgroundResource(R.color.note8);
            }
            else if (notecolour == 9) {
                holder.backgroundView.setBackgroundResource(R.color.note9);
            }
            else if (notecolour == 10) {
                holder.backgroundView.setBackgroundResource(R.color.note10);
            }
            else if (notecolour == 11) {
                holder.backgroundView.setBackgroundResource(R.color.note11);
            }
            else if (notecolour == 12) {
                holder.backgroundView.setBackgroundResource(R.color.note12);
            }
            else if (notecolour == 13) {
                holder.backgroundView.setBackgroundResource(R.color.note13);
            }
            else if (notecolour == 14) {
                holder.backgroundView.setBackgroundResource(R.color.note14);
            }
            else if (notecolour == 15) {
                holder.backgroundView.setBackgroundResource(R.color.note15);
            }


            // Pin drawables are offset by one from the code. 1 selects bullet, and n from 2 to 10
            // selects bullet(n-1), so pincolour 4 shows bullet3.
            if (pincolour == 1) {
                holder.bulletView.setBackgroundResource(R.drawable.bullet);
            }
            else if (pincolour == 2){
                holder.bulletView.setBackgroundResource(R.drawable.bullet1);
            }
            else if (pincolour == 3){
                holder.bulletView.setBackgroundResource(R.drawable.bullet2);
            }
            else if (pincolour == 4){
                holder.bulletView.setBackgroundResource(R.drawable.bullet3);
            }
            else if (pincolour == 5){
                holder.bulletView.setBackgroundResource(R.drawable.bullet4);
            }
            else if (pincolour == 6){
                holder.bulletView.setBackgroundResource(R.drawable.bullet5);
            }
            else if (pincolour == 7){
                holder.bulletView.setBackgroundResource(R.drawable.bullet6);
            }
            else if (pincolour == 8){
                holder.bulletView.setBackgroundResource(R.drawable.bullet7);
            }
            else if (pincolour == 9){
                holder.bulletView.setBackgroundResource(R.drawable.bullet8);

            }
            else if (pincolour == 10){
                holder.bulletView.setBackgroundResource(R.drawable.bullet9);
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_text, menu);
        return true;
    }

    /**
     * Handles the action bar menu. Deleting all notes asks for confirmation first, and the other
     * items open screens or the share chooser. Unhandled ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.selectall) {

            Dialog dialog2;

            // With no notes, only an information dialog appears, so the delete-all confirmation is
            // never offered on an empty list.
            if (cursor.getCount() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(StickyNotes.this);
                builder.setCancelable(false);
                builder.setMessage(Html.fromHtml("<font color='#000000'>There is no item to delete</font>"));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
                dialog2 = builder.create();

            } else {
                final androidx.appcompat.app.AlertDialog.Builder builder_2

                        = new androidx.appcompat.app.AlertDialog.Builder(
                        this);
                builder_2.setMessage(Html.fromHtml("<font color='#000000'>Do You really want to delete all notes?</font>"));
                builder_2.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // The adapter is detached so that the grid stops binding from the old
                        // cursor. The activity then restarts and rebuilds the grid from a fresh
                        // query.
                        database.deleteAllNotes();
                        recyclerView.setAdapter(null);
                        adapter.notifyDataSetChanged();
                        finish();
                        startActivity(getIntent());
                    }
                });
                builder_2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                });
                final androidx.appcompat.app.AlertDialog alert_dialog = builder_2.create();
                dialog2 = alert_dialog;
                // The confirmation dialog is also kept in the activity's dialog field; the
                // empty-list dialog is not.
                dialog = alert_dialog;
            }
            // Shows whichever of the two dialogs was built above.
            dialog2.show();

            return true;

        } else if (id == R.id.backup_All_Data) {
            Intent i = new Intent(this, DataRestoreActivity.class);
            startActivity(i);
            return true;
        } else if (id == R.id.backup_restore) {
            Intent i = new Intent(this, Exporttotxt.class);
            startActivity(i);
            return true;
        } else if (id == R.id.aboutus) {
            Intent i = new Intent(this, Aboutus.class);
            startActivity(i);
            return true;

        } else if (id == R.id.stopads) {

            // Returns true without starting anything; the purchase can only be started from the
            // banner layout once the SKU details have loaded.
            return true;

        }else if (id == R.id.shareapp) {

            // Shares a fixed plain-text description of the app with a store link through the
            // system chooser.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("text/plain");

            // Asks the system to clear the share target from this task when the task is reset.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Cool Text Styles and Stylish Fonts characters maker");

            String appLink = "Check out this COOL TEXT STYLES App with different editing features on Playstore and HAVE FUN! \n\n https://play.google.com/store/apps/details?id=com.example.cooltextstyles";
            shareIntent.putExtra(Intent.EXTRA_TEXT, appLink);
            Intent chooserIntent = Intent.createChooser(shareIntent, "Share link!");

            startActivity(chooserIntent);
            return true;

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when the editor, a share chooser or another screen from
        // the menu is opened.
        clearCache(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // The shared cursor is closed before super.onDestroy. Any cursor replaced earlier was
        // already closed by reloadNotes.
        cursor.close();
        super.onDestroy();
    }

    /**
     * Flips the checked state of the delete-all item each time the menu is prepared, so it is
     * checked on the first opening and unchecked on the next.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.selectall);
        if (item.isChecked()) item.setChecked(false);
        else if (!item.isChecked()) item.setChecked(true);
        return true;
    }
}
