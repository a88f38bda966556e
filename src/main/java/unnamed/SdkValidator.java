package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The game SDK runs only in the app's main process, whose name is the package name.
 */
public final class SdkValidator {
    private SdkValidator() {
    }

    public static boolean checkSdkValid(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
