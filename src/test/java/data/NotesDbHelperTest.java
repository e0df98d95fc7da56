package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotesDbHelperTest {
    @Test
    public void styleScreenNoteIsListedWithEditorStyleAndDeletedByDeleteAll() {
        NotesDbHelper store = new NotesDbHelper(RuntimeEnvironment.getApplication());
        store.insertNote("ⓗⓔⓛⓛⓞ", "2024-01-02 03:04:05");
        assertEquals(Arrays.asList("ⓗⓔⓛⓛⓞ"), store.getNotes());

        // read as StickyNotes lists it and hands it to Edit_StickyNotes
        NotesDbHelper list = new NotesDbHelper(RuntimeEnvironment.getApplication());
        Cursor cursor = list.getReadableDatabase().query("notes", null, null, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("2024-01-02 03:04:05", cursor.getString(cursor.getColumnIndex("date")));
        for (String column : new String[]{"COLOUR", "textcolour", "textfont", "pincolour"}) {
            assertEquals(0, Integer.parseInt(cursor.getString(cursor.getColumnIndex(column))));
        }
        assertEquals(14f, Float.parseFloat(cursor.getString(cursor.getColumnIndex("textsize"))), 0f);
        cursor.close();

        list.deleteAllNotes();
        assertTrue(store.getNotes().isEmpty());
        store.close();
        list.close();
    }
}
