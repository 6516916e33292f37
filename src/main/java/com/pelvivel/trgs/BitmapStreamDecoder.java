/*
 * Builds BitmapFactory options from the DecodeFormat's config and asks the pool for a reuse target
 * of the requested size. Width and height go only to that lookup, not to sampling.
 */
package com.pelvivel.trgs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/** Decodes a bitmap from a stream in the given format, into a pooled bitmap when there is one. */
public class BitmapStreamDecoder implements Decoder<InputStream, Bitmap> {
    private final BitmapPool pool;
    private final DecodeFormat format;

    public BitmapStreamDecoder(BitmapPool pool, DecodeFormat format) {
        this.pool = pool;
        this.format = format;
    }

    @Override
    public Bitmap decode(InputStream source, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = format.config;
        options.inBitmap = pool.get(width, height, format.config);
        // A null from the pool means a fresh bitmap; an undecodable stream yields null.
        return BitmapFactory.decodeStream(source, null, options);
    }
}
