package com.pelvivel.trgs;

import android.graphics.Bitmap;

/** Keeps bitmaps to decode into again. */
public interface BitmapPool {

    /** A mutable bitmap of this size and config to decode into, or null. */
    Bitmap get(int width, int height, Bitmap.Config config);
}
