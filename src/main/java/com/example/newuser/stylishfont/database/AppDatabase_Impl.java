package com.example.newuser.stylishfont.database;

import androidx.room.e_2;
import androidx.room.h_2;
import androidx.room.i_2;

import java.util.HashMap;
import java.util.HashSet;

import dao.NoteDao;
import dao.NoteDao_Impl;
import m0.f_2;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile NoteDao _noteDao;

    protected o0.c_2 f(androidx.room.a_2 configuration) {
        // Version 3 is the target of MIGRATION_2_3.
        i_2 _openCallback = new i_2(configuration, new i_2.a_2(3) {
            public void a(o0.b_2 _db) {
                // These columns must match the expected table checked in h() below, or opening the
                // database fails.
                _db.h("CREATE TABLE IF NOT EXISTS `note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date` TEXT, `color` INTEGER NOT NULL, `image` INTEGER NOT NULL, `font` INTEGER NOT NULL, `textsize` REAL NOT NULL)");
                _db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same string passed as the first hash argument below. Change
                // both together with the schema.
                _db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ac7199359b6f934713a0d54c7a4592fa\")");
            }

            public void b(o0.b_2 _db) {
                _db.h("DROP TABLE IF EXISTS `note`");
            }

            protected void c(o0.b_2 _db) {
                // h_3 may be null. Callbacks run in list order.
                if (AppDatabase_Impl.this.h_3 != null) {
                    int _size = AppDatabase_Impl.this.h_3.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((h_2.b_2)AppDatabase_Impl.this.h_3.get(_i)).a(_db);
                    }
                }

            }

            public void d(o0.b_2 _db) {
                // The open database is stored on the instance before the callbacks run.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.m(_db);
                if (AppDatabase_Impl.this.h_3 != null) {
                    int _size = AppDatabase_Impl.this.h_3.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((h_2.b_2)AppDatabase_Impl.this.h_3.get(_i)).c(_db);
                    }
                }

            }

            protected void h(o0.b_2 _db) {
                // There is one entry per column: id is the only primary key (position 1), and the
                // other columns use 0.
                HashMap<String, f_2.a_2> _columnsNote = new HashMap(8);
                _columnsNote.put("id", new f_2.a_2("id", "INTEGER", true, 1));
                _columnsNote.put("title", new f_2.a_2("title", "TEXT", false, 0));
                _columnsNote.put("description", new f_2.a_2("description", "TEXT", false, 0));
                _columnsNote.put("date", new f_2.a_2("date", "TEXT", false, 0));
                _columnsNote.put("color", new f_2.a_2("color", "INTEGER", true, 0));
                _columnsNote.put("image", new f_2.a_2("image", "INTEGER", true, 0));
                _columnsNote.put("font", new f_2.a_2("font", "INTEGER", true, 0));
                _columnsNote.put("textsize", new f_2.a_2("textsize", "REAL", true, 0));
                f_2 _infoNote = new f_2("note", _columnsNote, new HashSet(0), new HashSet(0));
                f_2 _existingNote = f_2.a(_db, "note");
                // Any mismatch in column names, types, nullability or key between the expected and
                // actual note table throws an exception showing both. Migrations must leave
                // exactly this shape.
                if (!_infoNote.equals(_existingNote)) {
                    throw new IllegalStateException("Migration didn't properly handle note(com.example.newuser.stylishfont.Note).\n Expected:\n" + _infoNote + "\n Found:\n" + _existingNote);
                }
            }
        }, "ac7199359b6f934713a0d54c7a4592fa", "b56c6eeb737d0779016542f97f63ceb5");
        o0.c_2.b_2 _sqliteConfig = o0.c_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
        return configuration.a.a(_sqliteConfig);
    }

    protected e_2 e() {
        return new e_2(this, "note");
    }

    @Override
    public NoteDao noteDao() {
        // Double-checked lazy creation. Because _noteDao is volatile, the unlocked read sees a
        // fully built DAO.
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
