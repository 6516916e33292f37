/*
 * Bundles the codecs for loading an InputStream into a Bitmap. A stream encoder writes source data
 * and a bitmap encoder writes results. The source and cache sides share one decoder.
 */
package com.pelvivel.trgs;

import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;

public class BitmapDataProvider implements LoadProvider<InputStream, Bitmap> {
    private final InputStreamEncoder sourceEncoder = new InputStreamEncoder();
    private final BitmapStreamDecoder streamDecoder;
    private final BitmapEncoder resourceEncoder;
    private final FileDecoder<Bitmap> cacheDecoder;

    public BitmapDataProvider(BitmapPool pool, DecodeFormat format) {
        streamDecoder = new BitmapStreamDecoder(pool, format);
        resourceEncoder = new BitmapEncoder();
        // Wraps streamDecoder, so files read from the cache decode with the same pool and format
        // as fresh source streams.
        cacheDecoder = new FileDecoder<>(streamDecoder);
    }

    @Override public Decoder<File, Bitmap> getCacheDecoder() {
        return cacheDecoder;
    }

    @Override public Decoder<InputStream, Bitmap> getSourceDecoder() {
        return streamDecoder;
    }

    @Override public Encoder<InputStream> getSourceEncoder() {
        return sourceEncoder;
    }

    @Override public ResultEncoder<Bitmap> getResourceEncoder() {
        return resourceEncoder;
    }
}
