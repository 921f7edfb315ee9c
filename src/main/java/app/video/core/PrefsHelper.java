/*
 * Reads and writes integer settings in the app's default shared preferences. The store sits in a
 * static field that every constructor call sets, so the getter and setter work only after one
 * instance has been made.
 */
package app.video.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {
    public static SharedPreferences preferences;

    public PrefsHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getIntPref(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setIntPref( String key, int intData) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this sees the new value.
        preferences.edit().putInt(key, intData).apply();
    }
}
