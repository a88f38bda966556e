/*
 * Reads the global ADB_ENABLED setting; any nonzero value counts as on, and an unset setting
 * defaults to 0, which counts as off.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Tells whether USB debugging is on.
 */
public final class DeviceStateChecker {
    private DeviceStateChecker() {
    }

    public static boolean check(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }
}
