/*
 * Reads and writes one private SharedPreferences file named color_catch, with a fixed default for
 * each type. Because an unset int reads -1, a stored -1 cannot be told apart from a missing key.
 */
package w4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and progress. An unset int reads -1, an unset boolean false and an unset
 * string "".
 */
public class Preferences {
    private final SharedPreferences preferences;

    public Preferences(Context context) {
        this.preferences = context.getSharedPreferences("color_catch", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences.getInt(key, -1);
    }

    public void putInt(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
