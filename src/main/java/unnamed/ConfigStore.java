/*
 * Opens the private preferences file named after the package and reads a string setting; callers
 * turn that string into a typed value.
 */
package unnamed;

import android.content.Context;

/**
 * Values that the app keeps in its own SharedPreferences.
 */
public final class ConfigStore {
    private ConfigStore() {
    }

    /** The value stored under key, or null when it is unset. */
    public static String getValue(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString(key, null);
    }
}
