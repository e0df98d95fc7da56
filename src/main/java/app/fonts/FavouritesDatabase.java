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
    SQLiteDatabase database;

    public void ensureOpen() {
    }

    public FavouritesDatabase(Context context) {
        // Schema version 1. onUpgrade is empty, so raising the version leaves the existing table
        // unchanged.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("Create table ");
        sb.append(TABLE_NAME);
        sb.append(" (");
        sb.append(COLUMN_ID);
        // _id is an integer primary key, so SQLite assigns it when an insert leaves it out.
        sb.append(" integer primary key, ");
        sb.append(COLUMN_QUOTES);
        sb.append(" text)");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertQuote(String quote) {
        this.database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_QUOTES, quote);
        // Each call opens the connection, inserts one row and closes the connection.
        this.database.insert(TABLE_NAME, null, contentValues);
        this.database.close();
    }

    public void deleteQuote(String quote) {
        String[] args = new String[1];
        args[0] = quote;
        // Matches on the text column, so duplicate entries are all deleted together.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.delete(TABLE_NAME, "_quotes=?", args);
        writableDatabase.close();
    }

    public void deleteAll() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("delete from ");
        sb.append(TABLE_NAME);
        writableDatabase.execSQL(sb.toString());
        writableDatabase.close();
    }

    public ArrayList<String> getAllQuotes() {
        ArrayList<String> quotes = new ArrayList<>();
        try {
            this.database = getWritableDatabase();
            StringBuilder query = new StringBuilder();
            query.append("SELECT * FROM ");
            query.append(TABLE_NAME);
            Cursor cursor = this.database.rawQuery(query.toString(), null, null);
            while (cursor.moveToNext()) {
                // Column 1 is _quotes, the second column created in onCreate. SELECT * relies on
                // that position.
                quotes.add(cursor.getString(1));
            }
            cursor.close();
        } catch (Exception e) {
            // On error the message is logged, and whatever rows were read so far are returned.
            Log.d("DB", e.getMessage());
        }
        this.database.close();
        return quotes;
    }
}
