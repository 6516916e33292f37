/*
 * A MemoryItem for one installed app, built by installed from the package manager's list. Size is
 * in MiB: the APK's byte length divided by 1048576.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * An installed app as a list row; its size is its package's size.
 */
public class AppInfo2 extends MemoryItem {

    public AppInfo2(String packageName, String name, Drawable icon, double size) {
        super(packageName, name, icon, size);
    }

    /**
     * The apps the user installed, other than this one.
     */
    public static ArrayList<AppInfo2> installed(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<AppInfo2> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Skips system apps and this app itself, so only the user-installed ones remain.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            // A 52428800-byte APK gives 50.0; a package that vanished in the meantime gives 0.
            apps.add(new AppInfo2(info.packageName, pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info),
                    AppInfoUtils.getAppSize(context, info.packageName) / 1048576.0));
        }
        return apps;
    }
}
