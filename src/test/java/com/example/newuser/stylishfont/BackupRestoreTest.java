/*
 * End-to-end Robolectric tests of the backup screen opened from StickyNotes. A file written by
 * BackupHelper must be listed, shared through a provider URI, restored into the Room database, and
 * lead back to MainActivity. A folder entry and a browsed JSON file that is not a backup must both
 * be refused without writing notes. AsyncTask work is held in a paused executor, so each test
 * decides when background steps run.
 */
package com.example.newuser.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.fonts.FontItem;

import backup.BackupHelper;

import com.example.newuser.stylishfont.database.AppDatabase;
import com.prodatadoctor.CoolTextStyles.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Queues every AsyncTask background step until runAll, so a test can look at the screen
     * between steps.
     */
    private final PausedExecutorService tasks = new PausedExecutorService();

    @Before
    public void setUp() throws Exception {
        TestWork.forgetAppDatabase();
        TestWork.forgetFileProviderPaths();
        // From here on, AsyncTask background work goes to tasks instead of running by itself.
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    /** Runs the screen's chained AsyncTasks to the end, then lets the restore dialog's delay pass. */
    private Dialog finishRestore() {
        // Idling delivers finished tasks' results on the main thread, which can queue the next
        // task; the loop repeats until a pass finds no queued work, so chained tasks all finish.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (tasks.runAll() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString();
    }

    private DataRestoreActivity openFromNotes() {
        StickyNotes notes = Robolectric.buildActivity(StickyNotes.class).setup().get();
        shadowOf(notes).clickMenuItem(R.id.backup_All_Data);
        // The menu item starts DataRestoreActivity; building it from the recorded intent keeps
        // whatever extras StickyNotes sent.
        return Robolectric.buildActivity(DataRestoreActivity.class, shadowOf(notes).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView.ViewHolder row(DataRestoreActivity restore, String name) {
        RecyclerView list = restore.findViewById(R.id.recyclerViewBackupFile);
        // Only rows currently attached to the list are searched, so a file must be laid out to be
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (((TextView) holder.itemView.findViewById(R.id.fileName)).getText().toString().equals(name)) {
                return holder;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void backupWrittenByBackupHelperIsListedSharedAndRestored() throws Exception {
        FontItem note = new FontItem();
        note.setName("***No Title***");
        note.setFontFamily("milk, bread");
        note.setSize(3);
        note.setStyle(5);
        note.setScale(22f);
        // The name is passed without .json, while the list shows it with the extension, which is
        // how row() looks it up.
        BackupHelper.saveToFile(BackupHelper.notesToJson(Arrays.asList(note)), "Weekly_backup_(01Jan2024)", context);
        DataRestoreActivity restore = openFromNotes();

        row(restore, "Weekly_backup_(01Jan2024).json").itemView.findViewById(R.id.share).performClick();
        // The started activity is a chooser, and its EXTRA_INTENT carries the actual share intent.
        Intent share = shadowOf(restore).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream URI's authority must be the package name plus .provider.
        assertEquals(context.getPackageName() + ".provider",
                ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        row(restore, "Weekly_backup_(01Jan2024).json").itemView.findViewById(R.id.restore).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));  // the file not read yet
        assertEquals("Restoring data...", message(ShadowDialog.getLatestDialog()));
        // Only now do the queued tasks run, turning the progress dialog's text into the completion
        // message.
        Dialog dialog = finishRestore();
        assertEquals("Data Restore Completed.", message(dialog));
        // Room refuses the main thread, so the read goes through a one-off executor.
        List<FontItem> restored = Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(context).noteDao().getAll()).get();
        assertEquals(1, restored.size());
        assertEquals("milk, bread", restored.get(0).getFontFamily());
        assertEquals(5, restored.get(0).getStyle());
        assertEquals(22f, restored.get(0).getScale(), 0f);
        dialog.findViewById(R.id.ok).performClick();
        // Pressing OK on the completion dialog starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(restore).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void folderEntryAndBrowsedFileThatIsNotABackupAreRefused() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), DataRestoreActivity.BACKUP_FOLDER);
        // mkdirs on old also creates the backup folder itself, so the folder exists for the
        // listing.
        new File(folder, "old").mkdirs();
        File notBackup = new File(Environment.getExternalStorageDirectory(), "Notes/list.json");
        notBackup.getParentFile().mkdirs();
        Files.write(notBackup.toPath(), "[\"milk\"]".getBytes("UTF-8"));
        DataRestoreActivity restore = openFromNotes();

        // a folder in the backup folder is listed too; it reads as nothing, which is no backup
        row(restore, "old").itemView.findViewById(R.id.restore).performClick();
        assertEquals("Invalid backup file. Can't restore.", message(finishRestore()));

        restore.findViewById(R.id.browseFromDevice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment browser = (DialogFragment) restore.getSupportFragmentManager().findFragmentByTag("dialog");
        ListView files = browser.getDialog().findViewById(R.id.dialoglist);
        // Each click opens the named entry, first the Notes folder and then the file inside it;
        // the index is looked up afresh for every name because the list contents differ between
        // clicks.
        for (String name : new String[]{"Notes", "list.json"}) {
            int at = 0;
            while (!new File((String) files.getAdapter().getItem(at)).getName().equals(name)) {
                at++;
            }
            files.performItemClick(null, at, at);
        }
        assertEquals("Invalid backup file. Can't restore.", message(finishRestore()));
        // Neither refused restore wrote any notes.
        assertEquals(0, Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(context).noteDao().getAll()).get().size());
    }
}
