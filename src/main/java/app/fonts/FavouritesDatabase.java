/*
 * Stores favourite text strings in one SQLite table with an integer id and a text column. Each
 * write method opens a writable database, runs one statement and closes it, and getAllQuotes reads
 * every row's text back in one pass.
 */
package app.fonts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class FavouritesDatabase extends SQLiteOpenHelper {
    public static String COLUMN_ID = "_id";
    public static String COLUMN_QUOTES = "_quotes";
    public static String DATABASE_NAME = "FavouriteD";
    public static String TABLE_NAME = "favourite";
    /**
     * Reused by insertQuote and getAllQuotes; the delete methods use locals instead.
     */
    SQLiteDatabase database;

    public void ensureOpen() {
    }

    public FavouritesDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so inserts that leave it out get a
        // new id assigned.
        db.execSQL("Create table " + TABLE_NAME + " (" + COLUMN_ID + " integer primary key, " + COLUMN_QUOTES + " text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertQuote(String quote) {
        this.database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_QUOTES, quote);
        this.database.insert(TABLE_NAME, null, contentValues);
        this.database.close();
    }

    public void deleteQuote(String quote) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Removes every row whose text equals the argument, so duplicates are removed together.
        writableDatabase.delete(TABLE_NAME, "_quotes=?", new String[]{quote});
        writableDatabase.close();
    }

    public void deleteAll() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.execSQL("delete from " + TABLE_NAME);
        writableDatabase.close();
    }

    public ArrayList<String> getAllQuotes() {
        ArrayList<String> quotes = new ArrayList<>();
        try {
            this.database = getWritableDatabase();
            Cursor cursor = this.database.rawQuery("SELECT * FROM " + TABLE_NAME, null, null);
            while (cursor.moveToNext()) {
                // Index 1 is _quotes, since SELECT * returns columns in the order onCreate
                // declared them.
                quotes.add(cursor.getString(1));
            }
            cursor.close();
        } catch (Exception e) {
            // On failure the error is logged and the rows read so far are returned.
            Log.d("DB", e.getMessage());
        }
        this.database.close();
        return quotes;
    }
}
