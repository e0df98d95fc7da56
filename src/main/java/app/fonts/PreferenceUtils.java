package app.fonts;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    public static void saveFlag(Context context, String key) {
        // Mode 0 is MODE_PRIVATE. The flag is only ever written as true, and commit() writes
        // synchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences("GENERIC_PREFERENCES", 0).edit();
        editor.putBoolean(key, true);
        editor.commit();
    }
}
