/*
 * Looks up the calling process among the running app processes by pid and compares its name with
 * the package name.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * The game SDK runs only in the app's main process, whose name is the package name.
 */
public final class SdkValidator {
    private SdkValidator() {
    }

    public static boolean checkSdkValid(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // A null process list or no matching pid gives false; a process with the same pid but a
        // name such as the package name plus ":remote" also gives false.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        return false;
    }
}
