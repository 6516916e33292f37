/*
 * Carries a single view in a public final field.
 */
package com.pelvivel.trgs;

import android.view.View;

/**
 * A card ad's view for the home screen's ad page.
 */
public class ViewEvent {
    public final View view;

    public ViewEvent(View view) {
        this.view = view;
    }
}
