package backup;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.fonts.FontItem;

import com.example.newuser.stylishfont.DataRestoreActivity;

/**
 * Writes notes in the form DataRestoreActivity restores: one object holding the "note", "notepad"
 * and "todo" arrays, in a ".json" file of the folder that screen lists.
 */
public class BackupHelper {

    /**
     * One object a note, with the keys of the Room `note` columns (see NoteDao).
     */
    public static JSONArray notesToJson(List<FontItem> notes) throws JSONException {
        JSONArray array = new JSONArray();
        for (FontItem note : notes) {
            JSONObject object = new JSONObject();
            object.put("id", note.getTimestamp());
            object.put("title", note.getName());
            object.put("description", note.getFontFamily());
            object.put("date", note.getPreviewText());
            object.put("color", note.getColor());
            object.put("image", note.getSize());
            object.put("font", note.getStyle());
            object.put("textsize", (double) note.getScale());
            array.put(object);
        }
        return array;
    }

    public static void saveToFile(JSONArray notes, String fileName, Context context) throws JSONException {
        JSONObject backup = new JSONObject();
        backup.put("note", notes);
        // The empty arrays are written so that all three keys are always present in the file.
        backup.put("notepad", new JSONArray());
        backup.put("todo", new JSONArray());
        File folder = new File(Environment.getExternalStorageDirectory(), DataRestoreActivity.BACKUP_FOLDER);
        // The result of mkdirs is ignored; if the folder can't be made, the FileWriter below fails
        // and ends up in the catch.
        folder.mkdirs();
        // FileWriter truncates an existing file of the same name, so saving twice under one name
        // keeps only the last backup.
        try (FileWriter writer = new FileWriter(new File(folder, fileName + ".json"))) {
            writer.write(backup.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
