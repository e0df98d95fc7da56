/*
 * Lists the backup files in a fixed folder on external storage and restores one, picked either
 * from that list or from the device through a file dialog. A restore shows a progress dialog and
 * then chains four AsyncTasks. The first reads the file into text. The second checks that the text
 * has the sections a backup must have. The third turns its note entries into FontItem objects, and
 * the fourth inserts those through the database's NoteDao. The tasks share fileContent,
 * validBackup and showRestoreResult, so showRestoreDialog must have run before the chain ends. A
 * stored payment flag decides whether a banner ad loads, and a successful purchase clears that
 * flag.
 */
package com.example.newuser.stylishfont;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.newuser.stylishfont.database.AppDatabase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prodatadoctor.CoolTextStyles.R;

import dao.NoteDao;
import app.fonts.FontItem;
import fonts.GridSpacingDecoration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives item choices from BackupAdapter (restore or share a listed backup), a device path from
 * FileExplorerDialog, and purchase results from the billing library.
 */
public class DataRestoreActivity extends AppCompatActivity implements BackupAdapter.BackupAdapterListener, FileExplorerDialog.FileSelectListener, PurchasesUpdatedListener {
    /**
     * The backups' folder under the external storage root; backup.BackupHelper writes there.
     */
    public static final String BACKUP_FOLDER = "Cool Text Styles and Stylish Fonts characters maker/Backup/";

    RecyclerView backupList;
    ImageView emptyImage;

    BackupAdapter backupAdapter;

    /**
     * Absolute folder path, built in onCreate from the external storage root plus BACKUP_FOLDER,
     * so it always ends with a slash.
     */
    String backupPath;

    private ProgressBar progressBar;
    /**
     * Result of the latest ValidateBackupTask, read by the result runnable and the OK button; it
     * stays null until a validation finishes.
     */
    Boolean validBackup;
    /**
     * Replaced by each showRestoreDialog call so it updates that dialog; the last task of the
     * chain runs it, whichever way the restore ends.
     */
    Runnable showRestoreResult;
    AdView bannerAd;
    private static final String ADS_PREF="ADS_PREF";
    /**
     * Read from ADS_PREF in onCreate; the banner is requested only when it is 2.
     */
    public int adsMode;

    LinearLayout crossLayout;
    /**
     * True until a purchase is recorded: read from the payment prefs' "check" key with default
     * true, and set false on a consumed purchase, an OK purchase update or an already-owned item.
     * The banner loads only while it is true.
     */
    Boolean isPaid;

    SharedPreferences paymentPrefs,adsPrefs;
    SharedPreferences.Editor adsEditor;
    BillingClient billingClient;

    /**
     * Text read by ReadBackupFileTask, kept so ParseNotesTask can parse it again once validation
     * has passed.
     */
    String fileContent;
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Shows a cancelable, title-less dialog with only its spinner visible. It also prepares
     * showRestoreResult to swap the spinner for the icon, the OK button and a message once the
     * task chain finishes.
     */
    public void showRestoreDialog() {

        Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_restore);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        final Button okButton = dialog.findViewById(R.id.ok);
        // Hidden until showRestoreResult runs, so OK can't be pressed before validBackup has been
        // set.
        okButton.setVisibility(View.INVISIBLE);
        final ProgressBar progress = dialog.findViewById(R.id.progressDialog);
        final TextView messageText = dialog.findViewById(R.id.text_dialog);
        final ImageView iconImage = dialog.findViewById(R.id.imageDialog);
        iconImage.setVisibility(View.INVISIBLE);
        // run when the restore ends: the file found invalid, or its notes inserted
        showRestoreResult = new Runnable() {
            public void run() {
                progress.setVisibility(ProgressBar.INVISIBLE);
                iconImage.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                if (validBackup) {
                    messageText.setText("Data Restore Completed.");
                } else {
                    messageText.setText("Invalid backup file. Can't restore.");
                }
            }
        };


        // After a good restore, OK restarts MainActivity as the only activity in a fresh task, so
        // the screens behind it are dropped. After a failure it only closes the dialog.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validBackup) {
                    startActivity(new Intent(DataRestoreActivity.this, MainActivity.class).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                dialog.dismiss();
            }
        });


        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }




    /**
     * First task: reads the whole file at paths[0] into one string by mapping it read-only into
     * memory and decoding it with the platform default charset. Any IOException, whether from
     * opening, mapping or closing, gives null instead of an exception.
     */
    private class ReadBackupFileTask extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... paths) {
            try {
                FileInputStream stream = new FileInputStream(new File(paths[0]));
                String result = null;
                try {
                    FileChannel fc = stream.getChannel();
                    MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                    result = Charset.defaultCharset().decode(bb).toString();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closed in finally so the stream is released even when mapping fails.
                    stream.close();
                }
                return result;
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        /**
         * Runs on the main thread; stores the text, possibly null, for ParseNotesTask and hands
         * the same text to validation.
         */
        protected void onPostExecute(String result) {
            fileContent = result;
            new ValidateBackupTask().execute(result);
        }
    }

    class ValidateBackupTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... content) {
            try {
                JSONObject jsonObject = new JSONObject(content[0]);
                // a backup is valid only when it holds all three sections, its notes as an array
                if (jsonObject.optJSONArray("note") != null && jsonObject.has("notepad") && jsonObject.has("todo")) {
                    return true;
                }
            } catch (JSONException | NullPointerException e) {
                // Parse failures end here and give false, which shows the invalid-file message.
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            validBackup = b;
            Log.e("valid",""+b);
            // A valid file goes on to parsing from fileContent; an invalid one ends the chain at
            // once by showing the failure message.
            if (validBackup) {
                new ParseNotesTask().execute(fileContent);
            } else {
                showRestoreResult.run();
            }
        }
    }

    /**
     * Third task: turns each entry of the "note" array into a FontItem. Every field is read with
     * getString and then parsed, so an entry with a missing key or an unparsable field is skipped
     * alone while the rest still load. For example, "color":"5" parses to 5, but "textsize":"abc"
     * drops that entry.
     */
    class ParseNotesTask extends AsyncTask<String, Void, List<FontItem>> {

        @Override
        protected List<FontItem> doInBackground(String... strings) {
            JSONObject jsonObj1 = null;
            JSONArray notes = null;
            try {
                jsonObj1 = new JSONObject(strings[0]);

                // Getting JSON Array node
                notes = jsonObj1.getJSONArray("note");


            } catch (JSONException e) {
                e.printStackTrace();
            }
            List<FontItem> list = new ArrayList<>();
            for (int i = 0; i < notes.length(); i++) {
                try {
                    JSONObject jsonObj = notes.getJSONObject(i);
                    // A non-numeric id makes parseLong throw, which skips this entry.
                    long id = Long.parseLong(jsonObj.getString("id"));
                    String title = jsonObj.getString("title");
                    String description = jsonObj.getString("description");
                    int color = Integer.parseInt(jsonObj.getString("color"));
                    int image = Integer.parseInt(jsonObj.getString("image"));
                    int font = Integer.parseInt(jsonObj.getString("font"));
                    float textsize = Float.parseFloat(jsonObj.getString("textsize"));

                    // Keys map as title to name, description to font family, color to color, image
                    // to size, font to style and textsize to scale. For example,
                    // {"title":"Hi","description":"x","color":"5","image":"2","font":"1","textsize":"1.5"}
                    // gives name "Hi", size 2, style 1 and scale 1.5f.
                    FontItem ObjectNotes = new FontItem();
                    ObjectNotes.setName(title);
                    ObjectNotes.setFontFamily(description);
                    ObjectNotes.setColor(color);
                    ObjectNotes.setSize(image);
                    ObjectNotes.setStyle(font);
                    ObjectNotes.setScale(textsize);
                    // The preview text becomes the time of the restore, not a value from the file,
                    // formatted with a leading space; a new formatter is built for each entry.
                    String currentDateTimeString = new SimpleDateFormat(" d MMM yyyy, HH:mm").format(Calendar.getInstance().getTime());
                    ObjectNotes.setPreviewText(currentDateTimeString);
                    list.add(ObjectNotes);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<FontItem> noteList) {
            super.onPostExecute(noteList);
            // Hands the parsed list to the final task with the NoteDao from
            // AppDatabase.getInstance. An empty list still runs it, so the completed message still
            // shows.
            new InsertNotesTask(AppDatabase.getInstance(DataRestoreActivity.this).noteDao()).execute(noteList);
        }
    }

    /**
     * Final task: inserts each restored item through NoteDao off the main thread, then shows the
     * result on the main thread. Nothing is deleted before inserting.
     */
    private class InsertNotesTask extends AsyncTask<List<FontItem>, Void, Void> {
        private NoteDao noteDao;

        private InsertNotesTask(NoteDao noteDao) {
            this.noteDao = noteDao;
        }

        @Override
        protected Void doInBackground(List<FontItem>... lists) {
            // lists[0] is the single list passed to execute by ParseNotesTask.
            for (FontItem note : lists[0]) {
                noteDao.insert(note);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showRestoreResult.run();

        }
    }

    /**
     * Requests the banner only while isPaid is true. The banner and the cross layout become
     * visible only after an ad has loaded, so a failed load leaves both as the layout set them.
     */
    private void loadBannerAd() {
        if (isPaid) {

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
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_restore);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // A missing key reads as true, so ads stay on until a purchase writes false.
        isPaid = paymentPrefs.getBoolean("check", true);

        adsPrefs=getSharedPreferences(ADS_PREF,MODE_PRIVATE);
        adsEditor=adsPrefs.edit();

        crossLayout = findViewById(R.id.cross);
        adsMode = adsPrefs.getInt("ads", 0);

        // The completion callback is empty, and the banner request below doesn't wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        if (adsMode == 2) {
            loadBannerAd();
        }
        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        // Environment.getExternalStorageDirectory() plus the fixed folder; it is created if
        // missing so that the listing has a folder to read.
        backupPath = Environment.getExternalStorageDirectory() + "/" + BACKUP_FOLDER;
        File file = new File(backupPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File directory = new File(backupPath);
        File[] files = directory.listFiles();
        // listFiles gives null when the path can't be listed as a folder, so null becomes an empty
        // list instead of a crash. Every entry is listed, files and subfolders alike.
        List<File> fileList = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        emptyImage = findViewById(R.id.emptyImage);


        backupList = findViewById(R.id.recyclerViewBackupFile);
        // The placeholder image shows when the folder had no entries at the time this list was
        // built.
        emptyImage.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        backupList.setLayoutManager(new LinearLayoutManager(this));
        backupList.addItemDecoration(new GridSpacingDecoration(this, 1, 5));
        backupAdapter = new BackupAdapter(this, fileList, this);
        backupList.setAdapter(backupAdapter);




        // Opens FileExplorerDialog; the picked path comes back through onFileSelected.
        findViewById(R.id.browseFromDevice).setOnClickListener(v -> onBrowseClicked(v));

    }

    /**
     * Not cancelable, so the dialog closes only through its own controls.
     */
    private void showOptionsDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogFragment listFragment = new FileExplorerDialog();
        listFragment.setCancelable(false);
        listFragment.show(fragmentManager, "dialog");
    }
    private void onBrowseClicked(View view) {
        showOptionsDialog();
    }

    /**
     * A file picked from the device starts the same restore chain as a file picked from the list.
     */
    @Override
    public void onFileSelected(String path) {
        showRestoreDialog();
        new ReadBackupFileTask().execute(path);
    }
    /**
     * Consumes a completed purchase through billingClient; on an OK reply it saves "check" as
     * false and clears isPaid so that ads stop. Purchases in any other state, such as pending, are
     * left alone.
     */
    void acknowledgePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams billingParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        SharedPreferences.Editor editor = paymentPrefs.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        //here set ads free version
                        isPaid = false;
                    }
                }
            };
            billingClient.consumeAsync(billingParams, listener);
        }
    }

    /**
     * On OK, the flag is saved and MainActivity is started before each purchase is consumed. On
     * ITEM_ALREADY_OWNED, the flag is saved but the screen stays. Other codes change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            //goes to ads free version
            isPaid = false;
            // finish() only schedules the close, so the start and the consume loop below still
            // run.
            finish();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            for (Purchase purchase : purchases) {
                acknowledgePurchase(purchase);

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

    /**
     * optionSelected comes from BackupAdapter; only "Restore" and "Share" are handled, and any
     * other value does nothing.
     */
    @Override
    public void onBackupOptionSelected(String backupFile, String optionSelected) {
        if (optionSelected.equals("Restore")) {
            // The task starts before the dialog is built. This still works because the chain's
            // callbacks run later on the main thread, after this handler returns and so after
            // showRestoreDialog has set showRestoreResult.
            new ReadBackupFileTask().execute(backupFile);
            showRestoreDialog();

        } else if (optionSelected.equals("Share")) {
            File file = new File(backupFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
            shareIntent.setType("file/*");
            // Shares through a FileProvider whose authority is the package name plus ".provider",
            // so the receiving app gets a content URI, not a file path.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(backupFile)));
            startActivity(Intent.createChooser(shareIntent, "Share File By:"));
        }
    }
}
