/*
 * Builds the blur from two one-dimensional box passes: a horizontal pass into a buffer, then a
 * vertical pass back into the pixel array. Together they approximate a 13 by 13 average. The work
 * is done on a mutable ARGB_8888 copy, so the source bitmap is left as it was.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur, on a copy scaled down to a quarter: the view that shows it
 * scales it back up.
 */
public class BitmapBlurUtils {
    private static final int SCALE = 4;
    private static final int RADIUS = 6;

    public static Bitmap blur(Context context, Bitmap source) {
        // Example: 1000x600 becomes 250x150; a side under 4 pixels still keeps 1.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        // copy returns a mutable bitmap, which setPixels requires.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        boxBlur(pixels, buffer, width, height, 1, width);
        boxBlur(buffer, pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with its RADIUS neighbours on each side along one direction: lines of
     * length steps apart by step, lines themselves lineStep apart.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges: i = 0 averages 7 pixels, an inner pixel 13.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int pixel = in[start + k * step];
                    // Unsigned shift keeps alpha in 0..255 instead of sign-extending.
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                    count++;
                }
                // Integer division truncates each channel average.
                out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
            }
        }
    }
}
