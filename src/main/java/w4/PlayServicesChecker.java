/*
 * Decides availability by asking the package manager for the Play services package. A found
 * package means available and NameNotFoundException means not; its version and enabled state are
 * not checked.
 */
package w4;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether Google Play services is installed on this device. */
public final class PlayServicesChecker {
    private PlayServicesChecker() {
    }

    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
