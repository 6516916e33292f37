/*
 * Gives its presenter only the activity, for use as a context.
 */
package com.pelvivel.trgs;

import android.app.Activity;

/**
 * The battery saver's result screen, as its presenter sees it.
 */
public interface BatterySaverResultView {
    Activity getActivity();
}
