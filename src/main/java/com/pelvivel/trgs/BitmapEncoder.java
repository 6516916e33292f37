/*
 * Returns compress's success flag; the quality of 90 applies to JPEG, while PNG output stays
 * lossless.
 */
package com.pelvivel.trgs;

import android.graphics.Bitmap;

import java.io.OutputStream;

/** Writes a bitmap as PNG when it has alpha, else as JPEG. */
public class BitmapEncoder implements ResultEncoder<Bitmap> {

    @Override
    public boolean encode(Bitmap data, OutputStream os) {
        return data.compress(data.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
    }
}
