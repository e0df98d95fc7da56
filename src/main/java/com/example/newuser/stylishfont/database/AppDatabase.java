package com.example.newuser.stylishfont.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.NoteDao;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract NoteDao noteDao();

    /**
     * Synchronized so only one instance is built. It is built on the application context and
     * stored in the "app_db" file.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_db").addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3)
                    .build();
        }
        return instance;
    }

    /**
     * The default of 1 gives existing rows a value, which NOT NULL requires. A database without
     * the todo table (this schema holds only note) has nothing to change.
     */
    private static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (hasTable(database, "todo")) {
                database.execSQL("ALTER TABLE `todo` ADD COLUMN `alarmOn` INTEGER NOT NULL default 1");
            }
        }
    };

    /**
     * The default of 0 gives existing rows a value, which NOT NULL requires. As above, only where
     * the todo table is.
     */
    private static Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (hasTable(database, "todo")) {
                database.execSQL("ALTER TABLE `todo` ADD COLUMN `donestatus` INTEGER NOT NULL default 0");
            }
        }
    };

    private static boolean hasTable(SupportSQLiteDatabase database, String name) {
        try (Cursor cursor = database.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{name})) {
            return cursor.moveToFirst();
        }
    }
}
