/*
 * Reports whether this app may draw overlays by asking the platform through the source's context;
 * TargetApi marks this class for API 23 and later only.
 */
package com.pelvivel.trgs;

import android.annotation.TargetApi;
import android.os.Build;
import android.provider.Settings;

/**
 * From API 23 the user grants overlays in the settings, which Settings.canDrawOverlays reads.
 */
@TargetApi(Build.VERSION_CODES.M)
public class MarshmallowCompatProvider extends BaseCompatProvider {

    @Override
    public CompatResult provide(CompatSource source) {
        return new CompatResult(Settings.canDrawOverlays(source.context));
    }
}
