/*
 * Each lookup fetches the package's ApplicationInfo afresh through getInfo, which turns a missing
 * package into null. The public methods then map null to a null name or icon, or to size 0.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Name, icon and size of an installed package; null or 0 when it is not installed.
 */
public class AppInfoUtils {

    public static String getAppName(Context context, String packageName) {
        ApplicationInfo info = getInfo(context, packageName);
        return info == null ? null : context.getPackageManager().getApplicationLabel(info).toString();
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        ApplicationInfo info = getInfo(context, packageName);
        return info == null ? null : context.getPackageManager().getApplicationIcon(info);
    }

    /**
     * The size of the package's APK file in bytes.
     */
    public static long getAppSize(Context context, String packageName) {
        ApplicationInfo info = getInfo(context, packageName);
        // Only the base APK at sourceDir is measured; a null sourceDir also gives 0.
        return info == null || info.sourceDir == null ? 0 : new File(info.sourceDir).length();
    }

    private static ApplicationInfo getInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed is an expected case here, so the exception becomes a
            // null result.
            return null;
        }
    }
}
