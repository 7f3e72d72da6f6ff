/*
 * Asks the PackageManager, through the App singleton's context, about packages; each method turns
 * a NameNotFoundException into a plain answer (false or "") instead of throwing.
 */
package com.hd.user.component_base.util.utilcode.util;

import android.content.pm.PackageManager;

import com.hd.user.base.App;

/**
 * Facts about installed apps and this app.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppVersionName() {
        try {
            String name = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).versionName;
            // A package can have a null versionName, so null is mapped to "", the same as a failed
            // lookup.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
