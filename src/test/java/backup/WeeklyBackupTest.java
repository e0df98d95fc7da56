/*
 * Exercises the weekly backup against the Room database. An old version 1 app_db must still open
 * with its rows, and a broadcast to FirstRunReceiver must write today's backup file in the JSON
 * layout DataRestoreActivity reads back. Database calls run on a helper thread, and the broadcast
 * test polls for the file because the writing happens off the main looper.
 */
package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;

import app.fonts.FontItem;

import com.example.newuser.stylishfont.DataRestoreActivity;
import com.example.newuser.stylishfont.Notifications.Receivers.FirstRunReceiver;
import com.example.newuser.stylishfont.TestWork;
import com.example.newuser.stylishfont.database.AppDatabase;

import dao.NoteDao;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeeklyBackupTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private NoteDao dao;

    @Before
    public void setUp() throws Exception {
        TestWork.init(context);
        // The dao is taken after TestWork.init, so whatever that sets up is in place before
        // AppDatabase.getInstance runs.
        dao = AppDatabase.getInstance(context).noteDao();
    }

    /** Room refuses the main thread, as the app's AsyncTasks and worker do. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get blocks until the call finishes and rethrows its failure wrapped in
            // ExecutionException, so a Room error fails the test.
            return executor.submit(call).get();
        } finally {
            // Shutting down lets the single worker thread end instead of lingering after each
            // call.
            executor.shutdown();
        }
    }

    /**
     * Maps note fields onto FontItem as the backup JSON exposes them: text in fontFamily (exported
     * as description), colour index in size (image), font in style (font) and text size in scale
     * (textsize).
     */
    private static FontItem note(String text, int colour, float size) {
        FontItem note = new FontItem();
        note.setName("***No Title***");
        note.setFontFamily(text);
        note.setSize(colour);
        note.setStyle(3);
        note.setScale(size);
        note.setPreviewText(" 2 Jan 2024, 03:04");
        return note;
    }

    @Test
    public void databaseOfVersion1OpensWithItsNotes() throws Exception {
        // app_db as version 1 left it: the note table, in the shape version 3 checks
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("app_db"), null);
        old.execSQL("CREATE TABLE `note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date` TEXT, `color` INTEGER NOT NULL, `image` INTEGER NOT NULL, `font` INTEGER NOT NULL, `textsize` REAL NOT NULL)");
        old.execSQL("INSERT INTO note (title, description, color, image, font, textsize) VALUES (?, ?, 0, 1, 3, 14)", new Object[]{"***No Title***", "milk"});
        old.setVersion(1);
        old.close();
        // The description column comes back as fontFamily, so the old row survived the open.
        assertEquals("milk", offMain(() -> dao.getAll()).get(0).getFontFamily());
    }

    @Test
    public void broadcastWritesWeeklyBackupInRestoreFormat() throws Exception {
        offMain(() -> {
            dao.insert(note("first", 1, 14f));
            dao.insert(note("second", 2, 20f));
            return null;
        });
        // The expected name uses today's date in ddMMMyyyy form; the backup must use the same
        // pattern for the file to be found.
        String day = new SimpleDateFormat("ddMMMyyyy").format(Calendar.getInstance().getTime());
        File file = new File(Environment.getExternalStorageDirectory(),
                DataRestoreActivity.BACKUP_FOLDER + "Weekly_backup_(" + day + ").json");

        context.sendBroadcast(new Intent(context, FirstRunReceiver.class));
        // Up to 200 rounds of idling the main looper and sleeping 50 ms, about ten seconds in all,
        // until the file has content.
        for (int i = 0; i < 200 && file.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        JSONObject backup = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertTrue(backup.has("notepad") && backup.has("todo"));
        JSONArray notes = backup.getJSONArray("note");
        assertEquals(2, notes.length());
        // read back as DataRestoreActivity's ParseNotesTask reads it
        JSONObject second = notes.getJSONObject(1);
        assertEquals("***No Title***", second.getString("title"));
        assertEquals("second", second.getString("description"));
        // Values are read with getString and then parsed, as the restore side reads them;
        // note("second", 2, 20f) traces to image 2 from size, textsize 20 from scale and font 3
        // from style.
        assertEquals(2, Integer.parseInt(second.getString("image")));
        assertEquals(3, Integer.parseInt(second.getString("font")));
        assertEquals(0, Integer.parseInt(second.getString("color")));
        assertEquals(20f, Float.parseFloat(second.getString("textsize")), 0f);
        assertTrue(Long.parseLong(second.getString("id")) > 0);
    }
}
