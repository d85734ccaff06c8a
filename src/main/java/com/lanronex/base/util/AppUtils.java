/*
 * Tells whether a package is installed by asking the package manager for its info; a not-found
 * error means it is not.
 */
package com.lanronex.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Questions about other apps on the device.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isAppInstalled(String pkg, Context context) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
