/*
 * Follows a stored note from the database through the notes menu, the export screen and the text
 * viewer, then checks the viewer's text, its save to a picked document and both ways of sharing
 * it. AsyncTask work is routed to a paused executor, so the test decides when background loading
 * runs. The do-while alternates idling the main looper with running queued tasks until a pass runs
 * none, because finishing one step can queue the next.
 */
package com.example.newuser.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.fonts.FontItem;

import com.example.newuser.stylishfont.database.AppDatabase;
import com.prodatadoctor.CoolTextStyles.R;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    @Test
    public void notesAreShownAsTextSavedAsDataTxtAndShared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestWork.forgetAppDatabase();
        TestWork.forgetFileProviderPaths();
        PausedExecutorService tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        // A FontItem serves as the note: the expected viewer text shows the name as the title, the
        // preview text as the time line and the font family as the body.
        FontItem note = new FontItem();
        note.setName("***No Title***");
        note.setFontFamily("milk, bread");
        note.setPreviewText(" 2 Jan 2024, 03:04");
        // get() blocks until the insert on the other thread is done, so the note exists before
        // StickyNotes is created.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(context).noteDao().insert(note)).get();

        StickyNotes notes = Robolectric.buildActivity(StickyNotes.class).setup().get();
        shadowOf(notes).clickMenuItem(R.id.backup_restore);
        // Each screen is built from the intent that the previous one recorded: backup_restore
        // leads to Exporttotxt, and its select button leads to TXTViewer.
        Activity export = Robolectric.buildActivity(Exporttotxt.class, shadowOf(notes).getNextStartedActivity()).setup().get();
        export.findViewById(R.id.select).performClick();
        TXTViewer viewer = Robolectric.buildActivity(TXTViewer.class, shadowOf(export).getNextStartedActivity()).setup().get();
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (tasks.runAll() > 0);
        String text = ((TextView) viewer.findViewById(R.id.allnotes)).getText().toString();
        // Only the text before the first "---" is compared: the title, the time line, a rule line
        // and then the body, each ending in a newline.
        assertEquals("***No Title***\n 2 Jan 2024, 03:04\n─────────────────\nmilk, bread\n", text.substring(0, text.indexOf("---")));

        viewer.findViewById(R.id.save).performClick();
        // Save asks for a document through startActivityForResult and suggests Data.txt as the
        // title.
        Intent save = shadowOf(viewer).getNextStartedActivityForResult().intent;
        assertEquals("Data.txt", save.getStringExtra(Intent.EXTRA_TITLE));
        File picked = new File(context.getFilesDir(), "Data.txt");
        // The result is faked as a file URI in the app's files directory, and the viewer must
        // write the whole shown text there.
        shadowOf(viewer).receiveResult(save, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(new String(Files.readAllBytes(picked.toPath()), "UTF-8").contains(text));

        viewer.findViewById(R.id.share).performClick();
        // Item 0 of the share dialog sends the text itself in EXTRA_TEXT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent asText = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(asText.getStringExtra(Intent.EXTRA_TEXT).contains(text));
        viewer.findViewById(R.id.share).performClick();
        // Item 1 sends a file URI instead, under the provider authority, and the file behind it is
        // the viewer's exportFile, which must also hold the text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent asFile = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = asFile.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(context.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(new String(Files.readAllBytes(viewer.exportFile.toPath()), "UTF-8").contains(text));
    }
}
