/*
 * Answers the overlay question for a CompatSource by asking its context whether
 * SYSTEM_ALERT_WINDOW is granted.
 */
package com.pelvivel.trgs;

import android.Manifest;
import android.content.pm.PackageManager;

/**
 * Below API 23 overlays need only the SYSTEM_ALERT_WINDOW permission, granted at install.
 */
public class BaseCompatProvider implements CompatHelper.Provider {

    @Override
    public CompatResult provide(CompatSource source) {
        // Outside an incoming IPC call this checks the app's own grant.
        return new CompatResult(source.context.checkCallingOrSelfPermission(
                Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED);
    }
}
