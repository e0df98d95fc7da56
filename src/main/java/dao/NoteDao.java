/*
 * Room DAO for the note table: getAll reads every row, insert adds one, and update rewrites the
 * row whose id equals the item's timestamp.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.fonts.FontItem;

/**
 * The `note` table of AppDatabase. Its rows are FontItems: id is the timestamp, title the name,
 * description the fontFamily, date the previewText, color the color, image the size, font the
 * style and textsize the scale. NoteDao_Impl holds the SQL.
 */
@Dao
public interface NoteDao {
    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM note")
    List<FontItem> getAll();

    @Insert
    void insert(FontItem note);

    @Update
    void update(FontItem note);
}
