/*
 * Round-trips a small bitmap through the provider: the result encoder writes PNG bytes, and the
 * source decoder and cache decoder read them back from a stream and from a file. The source
 * encoder copies the stream byte for byte.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapDataProviderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void encodedBitmapDecodesFromStreamAndCacheFile() throws Exception {
        // The lambda answers null to every width, height and config request.
        BitmapDataProvider provider = new BitmapDataProvider((w, h, config) -> null, DecodeFormat.ARGB_8888);
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // One red pixel at (1, 2) shows that pixel data survives, not only the size.
        bitmap.setPixel(1, 2, Color.RED);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        assertTrue(provider.getResourceEncoder().encode(bitmap, png));
        byte[] bytes = png.toByteArray();
        // These are the first two bytes of the PNG signature.
        assertEquals((byte) 0x89, bytes[0]);
        assertEquals('P', bytes[1]);

        Bitmap decoded = provider.getSourceDecoder().decode(new ByteArrayInputStream(bytes), 4, 3);
        assertEquals(4, decoded.getWidth());
        assertEquals(Color.RED, decoded.getPixel(1, 2));

        File cached = folder.newFile();
        Files.write(cached.toPath(), bytes);
        decoded = provider.getCacheDecoder().decode(cached, 4, 3);
        assertEquals(3, decoded.getHeight());
        assertEquals(Color.RED, decoded.getPixel(1, 2));

        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // Encoding the source stream must reproduce the bytes unchanged.
        assertTrue(provider.getSourceEncoder().encode(new ByteArrayInputStream(bytes), copy));
        assertArrayEquals(bytes, copy.toByteArray());
    }
}
