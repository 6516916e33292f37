/*
 * A lazily created, process-wide instance that holds two typefaces. They are built once, when the
 * instance is constructed, and every caller shares them.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces of the screens' text: the system's sans-serif families.
 */
public class FontManager {
    private static FontManager instance;
    private final Typeface lightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
    private final Typeface regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized FontManager getInstance(Context context) {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public Typeface getLightTypeface() {
        return lightTypeface;
    }

    public Typeface getRegularTypeface() {
        return regularTypeface;
    }
}
