package app.fonts;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    public static void saveFlag(Context context, String key) {
        // The flag is only ever written as true, and commit() writes synchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, true);
        editor.commit();
    }
}
