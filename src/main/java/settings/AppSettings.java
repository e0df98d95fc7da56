/*
 * Reads and writes one boolean in a private preferences file, through a fresh wrapper for each get
 * call.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags kept in SharedPreferences.
 */
public class AppSettings {
    private static final String PREFS = "app_settings";
    private static final String ALARM_SET = "alarm_set";

    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static AppSettings get(Context context) {
        // A new wrapper each time is cheap, because the platform returns the same
        // SharedPreferences object for the same file name.
        return new AppSettings(context);
    }

    /**
     * True once the weekly backup alarm has been scheduled.
     */
    public boolean isAlarmSet() {
        return prefs.getBoolean(ALARM_SET, false);
    }

    public void setAlarmSet(boolean alarmSet) {
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putBoolean(ALARM_SET, alarmSet).apply();
    }
}
