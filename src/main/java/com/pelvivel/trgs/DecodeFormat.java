/*
 * Maps each format to its Bitmap.Config: ARGB_8888 keeps alpha at four bytes a pixel, and RGB_565
 * drops it for two.
 */
package com.pelvivel.trgs;

import android.graphics.Bitmap;

/** The pixel format that bitmaps are decoded in. */
public enum DecodeFormat {
    ARGB_8888(Bitmap.Config.ARGB_8888),
    RGB_565(Bitmap.Config.RGB_565);

    final Bitmap.Config config;

    DecodeFormat(Bitmap.Config config) {
        this.config = config;
    }
}
