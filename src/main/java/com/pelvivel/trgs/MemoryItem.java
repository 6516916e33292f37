/*
 * Describes one app row with its package, label, icon, size in megabytes and a checked flag that
 * starts true. running builds these rows from the running processes, merging all processes of one
 * package into a single row by adding their memory.
 */
package com.pelvivel.trgs;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A row of the scanning lists: an app with its name, icon and size in MB, checked until
 * the user unchecks it. As a running app, its size is the memory its processes use.
 */
public class MemoryItem {
    private final String packageName;
    private final String name;
    private final Drawable icon;
    private final double size;
    private boolean checked = true;

    public MemoryItem(String packageName, String name, Drawable icon, double size) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.size = size;
    }

    /**
     * The installed apps that have running processes, other than this one, one row per app.
     */
    public static List<MemoryItem> running(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // LinkedHashMap keeps packages in first-seen order while later processes of the same
        // package merge into that row.
        Map<String, MemoryItem> items = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return new ArrayList<>();
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Uses the process's first package, or its process name when no package list is given.
            String packageName = process.pkgList != null && process.pkgList.length > 0 ? process.pkgList[0] : process.processName;
            String name = AppInfoUtils.getAppName(context, packageName);
            // Skips processes for which getAppName gives null, and this app's own package.
            if (name == null || packageName.equals(context.getPackageName())) {
                continue;
            }
            // Total PSS is in kilobytes, so dividing by 1024 gives megabytes: 51,200 KB becomes
            // 50.0.
            double size = manager.getProcessMemoryInfo(new int[]{process.pid})[0].getTotalPss() / 1024.0;
            MemoryItem known = items.get(packageName);
            // Size is final, so a new row holding the sum replaces the earlier one; processes of
            // 30 and 20 MB give one 50 MB row.
            items.put(packageName, new MemoryItem(packageName, name, AppInfoUtils.getAppIcon(context, packageName),
                    known == null ? size : known.size + size));
        }
        return new ArrayList<>(items.values());
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public double getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
