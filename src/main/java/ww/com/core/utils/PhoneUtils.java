/*
 * Reads details for reporting: the installed package's version name and the device's model string
 * from the build.
 */
package ww.com.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PhoneUtils {
    /**
     * The app's versionName, "" when the package cannot be read.
     */
    public static String getAppVer(Context context) {
        try {
            // Flags 0 ask only for the basic package info, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
