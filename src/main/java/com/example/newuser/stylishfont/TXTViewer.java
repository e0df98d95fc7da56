/*
 * Loads saved FontItem records from the app database and renders them as styled text in a viewer,
 * which can be saved as a text document or shared. onCreate starts ExportProgressTask, which shows
 * a progress dialog and launches LoadNotesTask. When loading finishes, showNotes fills notesText,
 * and the button visibility is chosen from whether anything was rendered. Saving goes through the
 * system document picker: saveFile starts it with request code 42, and onActivityResult passes the
 * chosen Uri to writeToFile. Sharing offers either plain text or a .txt file exposed through
 * FileProvider. All three outputs lay out the headings, separators and bodies the same way.
 */
package com.example.newuser.stylishfont;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.newuser.stylishfont.database.AppDatabase;
import com.prodatadoctor.CoolTextStyles.R;

import dao.NoteDao;
import app.fonts.FontItem;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * The view fields and builders are shared between onCreate, the dialog callbacks and the two
 * AsyncTask inner classes, all of which run on the main thread except doInBackground.
 */
public class TXTViewer extends Activity {

    TextView notepadText,notesText,memoText,notepadHeader,notesHeader,memoHeader,heading1View,heading2View,heading3View;
    LinearLayout notesLayout, noRecordLayout;
    ImageView saveButton, shareButton;
    List<FontItem> notes;
    ProgressDialog progressDialog;
    String shareSubject,currentTitle,currentDate,lineSeparator,dashedSeparator,currentBody,filePath;
    SpannableStringBuilder textBuilder, notesBuilder, auxBuilder;
    SpannableString currentSpan;
    File exportFile;

    /**
     * Only request code 42 is handled, which is the code saveFile uses. A cancelled picker or a
     * null result writes nothing.
     */
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 42) {
                if (resultData != null) {
                    Uri uri = resultData.getData();

                    // The persistable grant is limited to the read/write bits the picker actually
                    // set on the result intent, so the app keeps access to the chosen document
                    // after a restart.
                    int takeFlags =
                            resultData.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(uri, takeFlags);

                    writeToFile(uri);
                }
            }
        }
    }

    /**
     * Writes nine text blocks in a fixed order. Each heading is followed by one newline, and each
     * separator and body by three newlines, except the last body, which has none. Opening with
     * mode "w" gives write access to the picked document. Failures only show a toast, so the
     * caller gets no error back.
     */
    private void writeToFile(Uri uri) {
        try {
            ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "w");
            FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
            String h1 = heading1View.getText().toString() + "\n";
            String n1 = notepadHeader.getText().toString() + "\n\n\n";
            String t1 = notepadText.getText().toString() + "\n\n\n";
            String h2 = heading2View.getText().toString() + "\n";
            String n2 = notesHeader.getText().toString() + "\n\n\n";
            String s2 = notesText.getText().toString() + "\n\n\n";
            String h3 = heading3View.getText().toString() + "\n";
            String m = memoHeader.getText().toString() + "\n\n\n";
            String t3 = memoText.getText().toString();

            // String.getBytes uses the platform default charset, so the bytes of the styled
            // separator characters depend on it.
            fileOutputStream.write(h1.getBytes());
            fileOutputStream.write(n1.getBytes());
            fileOutputStream.write(t1.getBytes());
            fileOutputStream.write(h2.getBytes());
            fileOutputStream.write(n2.getBytes());
            fileOutputStream.write(s2.getBytes());
            fileOutputStream.write(h3.getBytes());
            fileOutputStream.write(m.getBytes());
            fileOutputStream.write(t3.getBytes());
            fileOutputStream.close();
            pfd.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "The file could not be saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "The file could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txtviewer);

        notesLayout = findViewById(R.id.Notes);
        saveButton = findViewById(R.id.save);
        shareButton = findViewById(R.id.share);
        notepadText = findViewById(R.id.allnotepad);
        notesText = findViewById(R.id.allnotes);
        memoText = findViewById(R.id.allmemo);
        heading1View = findViewById(R.id.heading1);
        heading2View = findViewById(R.id.heading2);
        heading3View = findViewById(R.id.heading3);
        notepadHeader = findViewById(R.id.text_notepad);
        // The three section separators are set here in code, not in the layout, so the exported
        // and shared text always contains these lines.
        notepadHeader.setText("====================================");
        notesHeader = findViewById(R.id.text_notes);
        notesHeader.setText("====================================");
        memoHeader = findViewById(R.id.text_memo);
        memoHeader.setText("====================================");

        textBuilder = new SpannableStringBuilder();
        notesBuilder = new SpannableStringBuilder();
        auxBuilder = new SpannableStringBuilder();

        noRecordLayout = findViewById(R.id.NoRecord);
        // The no-record layout starts hidden. It is shown later by showNotes or LoadNotesTask once
        // the load result is known.
        noRecordLayout.setVisibility(View.GONE);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choice index 0 shares the text inline, and index 1 writes a .txt file and shares
                // it. The switch below depends on this order.
                String[] choices = new String[]{"Share as Text", "Share as .TXT File"};

                AlertDialog.Builder builder =
                        new AlertDialog.Builder(TXTViewer.this);

                builder.setTitle("Select Share Option:");
                builder.setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                                // Builds the same layout as writeToFile, with headings, separators
                                // and bodies joined by one or three newlines. shareSubject is
                                // never assigned in this class, so the subject extra carries
                                // whatever value that field holds.
                                shareIntent.putExtra(Intent.EXTRA_TEXT, heading1View.getText().toString() + "\n"
                                +notepadHeader.getText().toString()+"\n\n\n"
                                        +notepadText.getText().toString()+"\n\n\n"
                                        +heading2View.getText().toString()+"\n"
                                        +notesHeader.getText().toString()+"\n\n\n"
                                        +notesText.getText().toString()+"\n\n\n"
                                        +heading3View.getText().toString()+"\n"
                                        +memoHeader.getText().toString()+"\n\n\n"
                                        +memoText.getText().toString());
                                startActivity(Intent.createChooser(shareIntent, "Share Data"));
                                break;
                            case 1:

                                // The file sits in the app-specific external Documents directory,
                                // under a subfolder, with the fixed name data.txt, so each export
                                // overwrites the previous one.
                                filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()+"/Cool Notepad with Colourful Notes & Fancy Fonts Memo/data.txt";
                                File file = new File(filePath);
                                if(!file.exists()){
                                    // mkdirs on the full path also creates data.txt as a
                                    // directory. The isDirectory check below removes that last
                                    // directory and leaves the parent folders in place, so
                                    // createNewFile can make the file.
                                    file.mkdirs();
                                }
                                try {
                                    exportFile =  new File(filePath);
                                    if (exportFile.isDirectory()){
                                        exportFile.delete();
                                    }
                                    if (!exportFile.exists()) {
                                        exportFile.createNewFile();
                                    }
                                    BufferedWriter writer = new BufferedWriter(new FileWriter(exportFile));

                                    writer.write(heading1View.getText().toString() + "\n");
                                    writer.write(notepadHeader.getText().toString()+"\n\n\n");
                                    writer.write(notepadText.getText().toString()+"\n\n\n");
                                    writer.write(heading2View.getText().toString()+"\n");
                                    writer.write(notesHeader.getText().toString()+"\n\n\n");
                                    writer.write(notesText.getText().toString()+"\n\n\n");
                                    writer.write(heading3View.getText().toString()+"\n");
                                    writer.write(memoHeader.getText().toString()+"\n\n\n");
                                    writer.write(memoText.getText().toString());

                                    writer.close();
                                } catch (Exception e) {
                                    Toast.makeText(TXTViewer.this, "The file could not be written", Toast.LENGTH_SHORT).show();
                                    break;
                                }

                                // The authority is the package name plus ".provider". It resolves
                                // only if a FileProvider with that authority is declared and its
                                // paths cover this directory.
                                Uri fileUri = FileProvider.getUriForFile(
                                        TXTViewer.this,
                                        getApplicationContext().getPackageName() + ".provider",
                                        exportFile
                                );

                                Intent txtShareIntent = new Intent(Intent.ACTION_SEND);
                                txtShareIntent.setType("text/plain");
                                txtShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                startActivity(Intent.createChooser(txtShareIntent, "share file with"));
                                break;
                        }
                    }
                });

                builder.show();

            }
        });

                saveButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        saveFile(view);
                    }
                });

        // Starting the export task here shows the progress dialog right away. Notes are loaded
        // from inside that task, so the screen content appears only after LoadNotesTask finishes.
        new TXTViewer.ExportProgressTask().execute();

    }

    public void saveFile(View view) {
        // ACTION_CREATE_DOCUMENT lets the user pick the location and name, with "Data.txt" only
        // offered as the default. The result comes back to onActivityResult under request code 42.
        Intent saveIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);

        saveIntent.setType("text/plain");
        saveIntent.putExtra(Intent.EXTRA_TITLE, "Data.txt");

        startActivityForResult(saveIntent, 42);
    }

    /**
     * For each note, appends five styled blocks: the name in bold black at 1.2x, left-aligned; the
     * preview text in dark gray, right-aligned; a solid rule at 1.4x, centred; the font family in
     * dark gray; and a dashed rule at 1.5x, centred. notesBuilder is never cleared, so a second
     * call would append the same notes again.
     */
    public void showNotes() {

        for (FontItem note : notes) {
            currentTitle = note.getName() + '\n';
            currentSpan = new SpannableString(currentTitle);
            currentSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, currentTitle.length(), 0);
            currentSpan.setSpan(new RelativeSizeSpan(1.2f), 0, currentTitle.length(), 0);
            // Alignment spans apply to whole paragraphs. Each block ends in its own newline, so
            // every block's alignment affects only its own line.
            currentSpan.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, currentTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            currentSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, currentTitle.length(), 0);
            notesBuilder.append(currentSpan);

            currentDate = note.getPreviewText() + '\n';
            currentSpan = new SpannableString(currentDate);
            currentSpan.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, currentDate.length(), 0);
            currentSpan.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, currentDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            notesBuilder.append(currentSpan);

            lineSeparator = "─────────────────\n";
            currentSpan = new SpannableString(lineSeparator);
            currentSpan.setSpan(new RelativeSizeSpan(1.4f), 0, lineSeparator.length(), 0);
            currentSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, lineSeparator.length(), 0);
            currentSpan.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, lineSeparator.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            notesBuilder.append(currentSpan);

            currentBody = note.getFontFamily() + '\n';
            currentSpan = new SpannableString(currentBody);
            currentSpan.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, currentBody.length(), 0);
            notesBuilder.append(currentSpan);

            dashedSeparator = "--------------------------------------------------\n\n";
            currentSpan = new SpannableString(dashedSeparator);
            currentSpan.setSpan(new RelativeSizeSpan(1.5f), 0, dashedSeparator.length(), 0);
            currentSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorCheckRegular)), 0, dashedSeparator.length(), 0);
            currentSpan.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, dashedSeparator.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            notesBuilder.append(currentSpan);


            // The text view is refreshed after every note with the builder built so far. With an
            // empty list it is never set and keeps its initial text.
            notesText.setText(notesBuilder);
        }

        // An empty rendered result, for example from zero notes, shows the no-record layout.
        // Otherwise the notes layout is made visible.
        if (notesText.getText().toString().equals("")) {
            noRecordLayout.setVisibility(View.VISIBLE);
        } else {
            noRecordLayout.setVisibility(View.GONE);
            notesLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs the DAO query off the main thread and hands the list to showNotes on the main thread,
     * because onPostExecute runs there.
     */
    private class LoadNotesTask extends AsyncTask<Void, Void, List<FontItem>> {

        private NoteDao noteDao;
        public LoadNotesTask(NoteDao noteDao) {
            this.noteDao = noteDao;
        }

        @Override
        protected List<FontItem> doInBackground(Void... voids) {
            return noteDao.getAll();
        }

        @Override
        protected void onPostExecute(List<FontItem> loadedNotes) {
            notes = loadedNotes;
            showNotes();

            // The screen counts as empty only when all three body views are empty. In that case
            // the save button is hidden, and the share button is rebound to share the app itself
            // instead of the notes.
            if (notepadText.getText().toString().equals("") && notesText.getText().toString().equals("") && memoText.getText().toString().equals("")) {

                noRecordLayout.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.VISIBLE);
                shareButton.setBackgroundResource(R.drawable.shareapp);
                // This replaces the share-notes listener set in onCreate, because a view holds
                // only one click listener.
                shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent shareApp = new Intent(Intent.ACTION_SEND);
                        shareApp.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        shareApp.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                        shareApp.putExtra(Intent.EXTRA_TEXT, "Hey, I found this cool app \"" + getResources().getString(R.string.app_name) + "\" on play store.\nDownload this FREE app here:\n\n " + getResources().getString(R.string.applink));
                        shareApp.setType("text/plain");
                        startActivity(Intent.createChooser(shareApp, "Share By:"));
                    }
                });

            } else {
                noRecordLayout.setVisibility(View.GONE);
                notesLayout.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Drives a 0–100 progress dialog from a separate thread and starts LoadNotesTask. The progress
     * counter is written on the worker thread and read in runnables posted to the main thread.
     */
    private class ExportProgressTask extends AsyncTask<String, Integer, String> {

        private int progress = 0;
        /**
         * The Handler is created when the task object is constructed in onCreate, so it is bound
         * to the main looper, and posted runnables can touch the dialog.
         */
        private Handler handler = new Handler();

        @Override
        protected String doInBackground(String... strings) {
            progress = 0;

            new TXTViewer.LoadNotesTask(AppDatabase.getInstance(TXTViewer.this).noteDao()).execute();
            // Start lengthy operation in a background thread
            new Thread(new Runnable() {
                public void run() {
                    // Each step adds 1 and sleeps 20 ms, so 100 steps take about 2 seconds. Each
                    // step posts the current value, and the posted runnable dismisses the dialog
                    // when it reads 100.
                    while (progress < 100) {
                        progress += 1;
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Update the progress dialog on the main thread
                        handler.post(new Runnable() {
                            public void run() {

                                progressDialog.setProgress(progress);
                                if(progress == 100){
                                    progressDialog.dismiss();
                                }

                            }
                        });
                    }
                }
            }).start();

            // Returns right after starting the thread and the load task, so onPostExecute can run
            // before the counter reaches 100.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The dialog is dismissed here and also by the posted runnable at 100. Whichever runs
            // first closes it.
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled, so the user waits until one of the two dismiss calls
            // runs. It is created in onPreExecute so that it exists before any progress update is
            // posted.
            progressDialog = new ProgressDialog(TXTViewer.this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Please Wait.....");
            progressDialog.setMessage("Exporting your data to Notepad(.TXT)");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setProgress(0);
            progressDialog.setMax(100);
            progressDialog.show();
        }
    }

}
