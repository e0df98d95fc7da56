/*
 * Robolectric tests for the sticky-notes screens, the StickyNotes list and the Edit_StickyNotes
 * editor. Each test seeds the notes table through NotesDbHelper, builds the list, and drives it
 * with taps, long presses and menu items. When a screen starts another, the test takes the started
 * Intent and builds the target activity from it, so a whole path such as list, editor, save and
 * back to the list runs inside one test. setUp and tearDown reset the process-wide state that the
 * tests change: the AppDatabase singleton, the AsyncTask executor and the default time zone.
 */
package com.example.newuser.stylishfont;

import static com.example.newuser.stylishfont.FavouritesTest.press;
import static com.example.newuser.stylishfont.FavouritesTest.tap;
import static com.example.newuser.stylishfont.FavouritesTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prodatadoctor.CoolTextStyles.R;

import data.NotesDbHelper;

import java.time.Duration;
import java.util.Arrays;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StickyNotesTest {

    @Before
    public void setUp() throws Exception {
        // AppDatabase keeps its instance in a static field that outlives Robolectric's per-test
        // Application. Clearing it makes this test open a database belonging to its own
        // Application.
        TestWork.forgetAppDatabase();
        // the editor's Room copy waits here instead of running past the test
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
    }

    @After
    public void tearDown() {
        // Passing null makes the JVM go back to its startup default zone. This undoes the zone set
        // by newNoteIsSavedWithItsStyleAndListedAndAnEmptyOneRefused, so other tests don't see it.
        TimeZone.setDefault(null);
    }

    /**
     * All notes get the same fixed timestamp and are inserted before the activity is built, so the
     * list reads them during setup. The tests then expect adapter positions to follow argument
     * order, with "first" at 0. Calling it with no arguments gives an empty list.
     */
    private static StickyNotes list(String... notes) {
        for (String note : notes) {
            new NotesDbHelper(RuntimeEnvironment.getApplication()).insertNote(note, "2024-01-02 03:04:05");
        }
        return Robolectric.buildActivity(StickyNotes.class).setup().get();
    }

    private static View row(StickyNotes notes, int position) {
        RecyclerView grid = notes.findViewById(R.id.my_recycler_view);
        // findViewHolderForAdapterPosition gives null for a position that has no laid-out holder,
        // so asking for a row that is not on screen ends in a NullPointerException.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void longPress(View target) {
        // Idling first lets delayed work from earlier touches run out. The one-second wait between
        // down and up is longer than the long-press timeout, so the row sees a long press rather
        // than a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(target, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(target, MotionEvent.ACTION_UP);
    }

    private static String startedClass(Activity activity) {
        // This consumes the next started Intent from the shadow's queue. It fails with a
        // NullPointerException if nothing was started or if the Intent has no component.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void noteTapOpensItReadOnlyAndLongPressOpensSharesDeletes() {
        StickyNotes notes = list("first", "second", "third");

        tap(row(notes, 0));
        Intent open = shadowOf(notes).getNextStartedActivity();
        Edit_StickyNotes editor = Robolectric.buildActivity(Edit_StickyNotes.class, open).setup().get();
        assertEquals("first", ((EditText) editor.findViewById(R.id.txtname)).getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.linearTools).getVisibility());
        editor.findViewById(R.id.edit).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.linearTools).getVisibility());
        ((EditText) editor.findViewById(R.id.txtname)).setText("first, edited");
        editor.findViewById(R.id.btnsave).performClick();
        // The edited text stays at position 0 and the count stays three, which shows that saving a
        // note opened from the list updates it rather than adding a new one.
        assertEquals(Arrays.asList("first, edited", "second", "third"), new NotesDbHelper(notes).getNotes());

        longPress(row(notes, 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        assertEquals("second", shadowOf(notes).getNextStartedActivity().getStringExtra("noteName"));
        longPress(row(notes, 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        // The share action starts a chooser. The SEND Intent that carries the text is nested in
        // the chooser's EXTRA_INTENT.
        Intent share = shadowOf(notes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("second\n\n\n----------------\nsupport@notes.example\n----------------\n ",
                share.getStringExtra(Intent.EXTRA_TEXT));
        longPress(row(notes, 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Delete asks for confirmation first. Idling the main looper runs the work posted after
        // the positive button, which deletes the note and restarts the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first, edited", "third"), new NotesDbHelper(notes).getNotes());
        assertEquals(StickyNotes.class.getName(), startedClass(notes));
    }

    @Test
    public void deleteAllEmptiesTheListAndMenuOpensItsScreens() {
        StickyNotes notes = list("first", "second");
        int[] items = {R.id.backup_All_Data, R.id.backup_restore, R.id.aboutus};
        // items and screens are paired by index. Each menu item must start exactly the class at
        // the same index.
        Class<?>[] screens = {DataRestoreActivity.class, Exporttotxt.class, Aboutus.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(notes).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), startedClass(notes));
        }
        shadowOf(notes).clickMenuItem(R.id.shareapp);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(notes).getNextStartedActivity().getAction());

        shadowOf(notes).clickMenuItem(R.id.selectall);
        // After the select-all confirmation every note is gone. The list also starts a fresh
        // StickyNotes, which is built next to check the empty state.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(new NotesDbHelper(notes).getNotes().isEmpty());
        StickyNotes empty = Robolectric.buildActivity(StickyNotes.class, shadowOf(notes).getNextStartedActivity())
                .setup().get();
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.my_recycler_view)).getChildCount());
        // When the list is empty, the text view opens the editor.
        empty.findViewById(R.id.text).performClick();
        assertEquals(Edit_StickyNotes.class.getName(), startedClass(empty));
    }

    @Test
    public void newNoteIsSavedWithItsStyleAndListedAndAnEmptyOneRefused() {
        // a zone where it is 15:00 now
        TimeZone.setDefault(new SimpleTimeZone((int) (15 * 3600000L - System.currentTimeMillis() % 86400000L), "15h"));
        // The offset is 15 hours minus the milliseconds already past UTC midnight, so local time
        // now is 15:00. For example, at 09:30 UTC the remainder is 34,200,000 ms, and 54,000,000 -
        // 34,200,000 = 19,800,000 ms, which is UTC+5:30. The result always lies between -9 h and
        // +15 h, so it fits in an int.
        StickyNotes notes = list();
        notes.findViewById(R.id.btnadd).performClick();
        // The add button starts the editor for a result. The same Intent is handed back through
        // receiveResult later on.
        Intent add = shadowOf(notes).getNextStartedActivityForResult().intent;
        Edit_StickyNotes editor = Robolectric.buildActivity(Edit_StickyNotes.class, add).setup().get();

        editor.findViewById(R.id.btnsave).performClick();
        assertEquals("Enter Details.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Saving with no text only shows a message; nothing is written to the database.
        assertTrue(new NotesDbHelper(editor).getNotes().isEmpty());

        ((EditText) editor.findViewById(R.id.txtname)).setText("shopping");
        // Chooses background colour 3, text colour 4, font 8 and pin 2, then opens the text-size
        // bar. The assertions on the listed row check each of these choices.
        editor.findViewById(R.id.NoteColor3).performClick();
        editor.findViewById(R.id.color4).performClick();
        editor.findViewById(R.id.NoteFont8).performClick();
        editor.findViewById(R.id.pin2).performClick();
        editor.findViewById(R.id.textsize).performClick();
        android.widget.SeekBar seekBar = editor.findViewById(R.id.seekbarTexrSize);
        // Ten right-arrow key presses move the bar by its key increment. The test never fixes the
        // resulting number; it compares the bar's own progress with the "size" extra further down.
        for (int i = 0; i < 10; i++) {
            seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        editor.findViewById(R.id.btnsave).performClick();
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your Note is successfully saved.", shadowOf(saved).getMessage());
        saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Simulates the editor returning RESULT_OK to the list. After idling, the list shows the
        // new note at row 0.
        shadowOf(notes).receiveResult(add, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("shopping", ((TextView) row(notes, 0).findViewById(R.id.tvName)).getText().toString());

        // The editor also starts a new StickyNotes of its own. That instance is checked for the
        // saved style.
        StickyNotes listed = Robolectric.buildActivity(StickyNotes.class, shadowOf(editor).getNextStartedActivity())
                .setup().get();
        View note = row(listed, 0);
        assertEquals("shopping", ((TextView) note.findViewById(R.id.tvName)).getText().toString());
        // Characters 10 to 13 of the shown date are the space before the hour, the hour and the
        // colon. With the zone set above, they read " 15:", unless the clock passed 16:00 while
        // the test ran.
        assertEquals(" 15:", ((TextView) note.findViewById(R.id.tvDate)).getText().toString().substring(10, 14));
        assertEquals(listed.getColor(R.color.note3), ((ColorDrawable) note.getBackground()).getColor());
        assertEquals(listed.getColor(R.color.text4), ((TextView) note.findViewById(R.id.tvName)).getCurrentTextColor());
        assertEquals(Typeface.createFromAsset(listed.getAssets(), "fonts/font8.ttf"),
                ((TextView) note.findViewById(R.id.tvName)).getTypeface());
        // Choosing pin2 is expected to give the bullet2 view the bullet1 drawable.
        assertEquals(R.drawable.bullet1, shadowOf(note.findViewById(R.id.bullet2).getBackground()).getCreatedFromResId());
        tap(note);
        Intent open = shadowOf(listed).getNextStartedActivity();
        // The size travels as a String extra, and it must equal the bar's progress exactly.
        assertEquals(seekBar.getProgress(), Float.parseFloat(open.getStringExtra("size")), 0f);
        // The default is true, so a missing extra fails the check. Opening a note from the list
        // must send fromEdit as false.
        assertFalse(open.getBooleanExtra("fromEdit", true));
    }
}
