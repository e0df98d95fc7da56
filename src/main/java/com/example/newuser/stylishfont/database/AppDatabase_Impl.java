/*
 * Room database implementation whose schema has one table, note, at version 3. createOpenHelper
 * gives Room an open callback that creates note and Room's master table on first open, forwards
 * create and open events to registered callbacks, and checks the note table's shape after a
 * migration. clearAllTables empties note in a transaction, the invalidation tracker watches note,
 * and noteDao lazily builds one NoteDao_Impl that all callers share.
 */
package com.example.newuser.stylishfont.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import dao.NoteDao;
import dao.NoteDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unsynchronized first read in noteDao sees a fully built DAO set by another
     * thread.
     */
    private volatile NoteDao _noteDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 3 matches the migrations registered in AppDatabase.getInstance, which step from
        // 1 to 3; the two strings after the delegate are schema hashes Room checks against
        // room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These columns must match the expected table checked in validateMigration() below,
                // or opening the database fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date` TEXT, `color` INTEGER NOT NULL, `image` INTEGER NOT NULL, `font` INTEGER NOT NULL, `textsize` REAL NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under its fixed id, so reopening never adds
                // a second hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ac7199359b6f934713a0d54c7a4592fa\")");
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only note is dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `note`");
            }

            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null. Callbacks run in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }

            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is recorded and invalidation tracking set up before user
                // callbacks run, so those callbacks see a ready database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }

            }

            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Expected columns: the boolean marks NOT NULL and the last number is the
                // primary-key position, which is 1 for id and 0 for every other column.
                HashMap<String, TableInfo.Column> _columnsNote = new HashMap(8);
                _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsNote.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsNote.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsNote.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsNote.put("color", new TableInfo.Column("color", "INTEGER", true, 0));
                _columnsNote.put("image", new TableInfo.Column("image", "INTEGER", true, 0));
                _columnsNote.put("font", new TableInfo.Column("font", "INTEGER", true, 0));
                _columnsNote.put("textsize", new TableInfo.Column("textsize", "REAL", true, 0));
                // The expected table has no foreign keys and no indices, so any found on disk also
                // counts as a mismatch.
                TableInfo _infoNote = new TableInfo("note", _columnsNote, new HashSet(0), new HashSet(0));
                TableInfo _existingNote = TableInfo.read(_db, "note");
                // A difference in any column, type or constraint stops the open with both layouts
                // in the message.
                if (!_infoNote.equals(_existingNote)) {
                    throw new IllegalStateException("Migration didn't properly handle note(com.example.newuser.stylishfont.Note).\n Expected:\n" + _infoNote + "\n Found:\n" + _existingNote);
                }
            }
        }, "ac7199359b6f934713a0d54c7a4592fa", "b56c6eeb737d0779016542f97f63ceb5");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the change back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `note`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    protected InvalidationTracker createInvalidationTracker() {
        // Observers of note are told when writes touch that table.
        return new InvalidationTracker(this, "note");
    }

    @Override
    public NoteDao noteDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside stops two threads from each building one.
        if (_noteDao != null) {
            return _noteDao;
        } else {
            synchronized(this) {
                if (_noteDao == null) {
                    _noteDao = new NoteDao_Impl(this);
                }

                return _noteDao;
            }
        }
    }
}
