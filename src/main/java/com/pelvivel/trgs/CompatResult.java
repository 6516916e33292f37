/*
 * An immutable answer built by each provider, such as BaseCompatProvider from its permission
 * check.
 */
package com.pelvivel.trgs;

/**
 * A provider's answer: whether the app may add overlay windows, as FloatingWindow does.
 */
public class CompatResult {

    public final boolean canDrawOverlays;

    public CompatResult(boolean canDrawOverlays) {
        this.canDrawOverlays = canDrawOverlays;
    }
}
