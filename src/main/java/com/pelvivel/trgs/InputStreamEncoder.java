/*
 * Copies every byte of the source stream into the output stream in 8 KB chunks and reports the
 * outcome as a boolean instead of throwing.
 */
package com.pelvivel.trgs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a source stream as it is. */
public class InputStreamEncoder implements Encoder<InputStream> {

    @Override
    public boolean encode(InputStream data, OutputStream os) {
        byte[] buffer = new byte[8192];
        try {
            // A failed read or write returns false; bytes already written stay in os, and neither
            // stream is closed here.
            for (int read; (read = data.read(buffer)) != -1; ) {
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
