/*
 * Keeps sticky notes in a SQLite file at schema version 1, reached through one process-wide helper
 * from getInstance or through new instances from the public constructor. Writes go through
 * insertNote and reads through getNotes, and both close the helper when done, so each call opens
 * the database afresh.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The sticky notes store: table `notes`, which StickyNotes lists and Edit_StickyNotes writes, and
 * table `media` (note_id), which StickyNotes deletes from. Nothing writes `content`, which the list
 * shows and shares after the text: it stays empty. The style columns hold the 1-based
 * indexes the editor stores (0 is none chosen) and the text size in sp.
 */
public class NotesDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "notes.db";
    /**
     * Created lazily by getInstance; that method's synchronized modifier keeps two threads from
     * building two helpers.
     */
    private static NotesDbHelper instance;

    public NotesDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    public static synchronized NotesDbHelper getInstance(Context context) {
        if (instance == null) {
            // The application context outlives any Activity passed in, so the cached helper never
            // keeps a screen alive.
            instance = new NotesDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes every new _id larger than any used before, which is what lets
        // getNotes sort by _id to get insertion order.
        db.execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, content TEXT DEFAULT '', date TEXT, "
                + "COLOUR INTEGER, textcolour INTEGER, textfont INTEGER, textsize REAL, pincolour INTEGER)");
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY AUTOINCREMENT, note_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds a note with the editor's default style, text in `name` where the editor shows it, and
     * closes the connection again.
     */
    public void insertNote(String text, String date) {
        ContentValues values = new ContentValues();
        values.put("name", text);
        values.put("date", date);
        values.put("COLOUR", 0);
        values.put("textcolour", 0);
        values.put("textfont", 0);
        // 14 sp is the starting text size, and the zeros around it leave every indexed style
        // unchosen.
        values.put("textsize", 14f);
        values.put("pincolour", 0);
        getWritableDatabase().insert("notes", null, values);
        close();
    }

    /**
     * The text of every note, oldest first. Closes the connection after reading.
     */
    public ArrayList<String> getNotes() {
        ArrayList<String> notes = new ArrayList<>();
        // Only the name column is fetched, so column index 0 below is that column.
        Cursor cursor = getReadableDatabase().query("notes", new String[]{"name"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            notes.add(cursor.getString(0));
        }
        cursor.close();
        close();
        return notes;
    }

    public void deleteAllNotes() {
        // A null where clause removes every note; the media table is left as it is.
        getWritableDatabase().delete("notes", null, null);
    }
}
