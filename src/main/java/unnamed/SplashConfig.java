/*
 * Turns two stored strings into splash settings, falling back to defaults when a key is unset.
 */
package unnamed;

import com.branevan.sdkdemo.GameApplication;

/**
 * Whether the splash screen shows when the app comes back, and after how long in the background.
 */
public final class SplashConfig {
    private SplashConfig() {
    }

    /** On unless "splash_enabled" is stored as false. */
    public static boolean isSplashEnabled() {
        String value = ConfigStore.getValue(GameApplication.Companion.getApplication(), "splash_enabled");
        // parseBoolean ignores case and gives false for any other text, so a stored "no" also
        // turns the splash off.
        return value == null || Boolean.parseBoolean(value);
    }

    /** "splash_delay_seconds" when stored, else 30. */
    public static int splashDelaySeconds() {
        String value = ConfigStore.getValue(GameApplication.Companion.getApplication(), "splash_delay_seconds");
        // A stored value that is not an integer makes parseInt throw NumberFormatException.
        return value == null ? 30 : Integer.parseInt(value);
    }
}
