/*
 * Immutable record of a package event that the ad module receives. It holds the package, an
 * optional display name, icon and size, and the action string.
 */
package com.pelvivel.trgs;

import android.graphics.drawable.Drawable;

/**
 * An installed or removed package as the receiver reports it to the ad module.
 */
public class OuterAdInfo {
    private final String packageName;
    private final String name;
    private final Drawable icon;
    private final long size;
    private final String action;

    public OuterAdInfo(String packageName, String action) {
        // The short form leaves name and icon null and size 0, so readers must handle the missing
        // details.
        this(packageName, null, null, 0, action);
    }

    public OuterAdInfo(String packageName, String name, Drawable icon, long size, String action) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.size = size;
        this.action = action;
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

    public long getSize() {
        return size;
    }

    public String getAction() {
        return action;
    }
}
