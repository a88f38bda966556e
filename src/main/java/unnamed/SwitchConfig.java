/*
 * An unset key reaches parseBoolean as null, which gives false, so without the stored value the
 * splash on return stays allowed.
 */
package unnamed;

import com.branevan.sdkdemo.GameApplication;

/**
 * The switch that turns the splash on return off altogether.
 */
public final class SwitchConfig {
    private SwitchConfig() {
    }

    /** Off only when "switch_off" is stored as true. */
    public static boolean isSwitchOff() {
        return Boolean.parseBoolean(ConfigStore.getValue(GameApplication.Companion.getApplication(), "switch_off"));
    }
}
