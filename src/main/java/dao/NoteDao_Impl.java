/*
 * Room's implementation of NoteDao. The constructor builds an insert adapter and an update
 * adapter, and both bind a FontItem through bindNote in column order 1 to 8. insert and update run
 * their adapter inside a transaction, and getAll maps each cursor row back to a FontItem using the
 * same column-to-field pairing.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.fonts.FontItem;

public final class NoteDao_Impl implements NoteDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FontItem> __insertionAdapterOfNote;

    private final EntityDeletionOrUpdateAdapter<FontItem> __updateAdapterOfNote;

    public NoteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNote = new EntityInsertionAdapter<FontItem>(__db) {
            @Override
            public String createQuery() {
                // nullif makes an id of 0 a new row, numbered by AUTOINCREMENT.
                return "INSERT OR ABORT INTO `note` (`id`,`title`,`description`,`date`,`color`,`image`,`font`,`textsize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FontItem value) {
                bindNote(stmt, value);
            }
        };
        // The update binds id twice: slot 1 sets it and slot 9 selects the row, so the item's
        // timestamp must already be the stored id.
        this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<FontItem>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `note` SET `id` = ?,`title` = ?,`description` = ?,`date` = ?,`color` = ?,`image` = ?,`font` = ?,`textsize` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FontItem value) {
                bindNote(stmt, value);
                stmt.bindLong(9, value.getTimestamp());
            }
        };
    }

    /**
     * Slot order must follow the column list in both queries; for example, slot 6 is image and
     * receives getSize().
     */
    private static void bindNote(SupportSQLiteStatement stmt, FontItem value) {
        stmt.bindLong(1, value.getTimestamp());
        bindText(stmt, 2, value.getName());
        bindText(stmt, 3, value.getFontFamily());
        bindText(stmt, 4, value.getPreviewText());
        stmt.bindLong(5, value.getColor());
        stmt.bindLong(6, value.getSize());
        stmt.bindLong(7, value.getStyle());
        stmt.bindDouble(8, value.getScale());
    }

    /**
     * Null strings are bound as SQL NULL, so a null name, font family or preview text reads back
     * as null in getAll.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
        if (text == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, text);
        }
    }

    @Override
    public void insert(final FontItem note) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        // Under INSERT OR ABORT, a nonzero timestamp that is already stored fails this way. A
        // timestamp of 0 always gets a new id, but that id is not written back to the item.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNote.insert(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final FontItem note) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If no row has this item's id, the update changes nothing and raises no error.
            __updateAdapterOfNote.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<FontItem> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM note", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once; a missing column throws before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
            final int _cursorIndexOfTextsize = CursorUtil.getColumnIndexOrThrow(_cursor, "textsize");
            // getCount presizes the list, and an empty table gives an empty list, never null.
            final List<FontItem> _result = new ArrayList<FontItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FontItem _item = new FontItem();
                // This field mapping mirrors bindNote, so a note read back carries the values it
                // was written with.
                _item.setTimestamp(_cursor.getLong(_cursorIndexOfId));
                _item.setName(_cursor.getString(_cursorIndexOfTitle));
                _item.setFontFamily(_cursor.getString(_cursorIndexOfDescription));
                _item.setPreviewText(_cursor.getString(_cursorIndexOfDate));
                _item.setColor(_cursor.getInt(_cursorIndexOfColor));
                _item.setSize(_cursor.getInt(_cursorIndexOfImage));
                _item.setStyle(_cursor.getInt(_cursorIndexOfFont));
                _item.setScale(_cursor.getFloat(_cursorIndexOfTextsize));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees both the cursor and the statement even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
