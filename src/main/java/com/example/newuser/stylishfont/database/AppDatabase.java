package com.example.newuser.stylishfont.database;

import android.content.Context;

import androidx.room.g_2;
import androidx.room.h_2;

import dao.NoteDao;

public abstract class AppDatabase extends h_2 {

    private static AppDatabase instance;

    public abstract NoteDao noteDao();

    /**
     * Synchronized so only one instance is built. It is built on the application context and
     * stored in the "app_db" file.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = g_2.a(context.getApplicationContext(), AppDatabase.class, "app_db").b(
                    MIGRATION_1_2,
                    MIGRATION_2_3)
                    .d();
        }
        return instance;
    }

    /**
     * The default of 1 gives existing rows a value, which NOT NULL requires.
     */
    private static l0.a_2 MIGRATION_1_2 = new l0.a_2(1, 2) {
        @Override
        public void a(o0.b_2 database) {
            database.h("ALTER TABLE `todo` ADD COLUMN `alarmOn` INTEGER NOT NULL default 1");
        }
    };

    /**
     * The default of 0 gives existing rows a value, which NOT NULL requires.
     */
    private static l0.a_2 MIGRATION_2_3 = new l0.a_2(2, 3) {
        @Override
        public void a(o0.b_2 database) {
            database.h("ALTER TABLE `todo` ADD COLUMN `donestatus` INTEGER NOT NULL default 0");
        }
    };
}
