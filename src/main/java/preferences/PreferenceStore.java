/*
 * Binds a SharedPreferences instance to one key; both are final public fields, and no reading or
 * writing happens here.
 */
package preferences;

import android.content.SharedPreferences;

/**
 * One setting: the preferences it lives in and its key.
 */
public class PreferenceStore {
    public final SharedPreferences sharedPreferences;
    public final String key;

    public PreferenceStore(SharedPreferences sharedPreferences, String key) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
    }
}
