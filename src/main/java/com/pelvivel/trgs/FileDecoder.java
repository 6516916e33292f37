/*
 * Opens the file and passes the stream and the target size to the wrapped stream decoder.
 */
package com.pelvivel.trgs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decodes a file by handing its stream to a stream decoder. */
public class FileDecoder<Z> implements Decoder<File, Z> {
    private final Decoder<InputStream, Z> streamDecoder;

    public FileDecoder(Decoder<InputStream, Z> streamDecoder) {
        this.streamDecoder = streamDecoder;
    }

    @Override
    public Z decode(File source, int width, int height) throws IOException {
        // Try-with-resources closes the stream whether decode returns or throws, so the stream
        // decoder must finish with it before returning. A missing file throws
        // FileNotFoundException.
        try (InputStream is = new FileInputStream(source)) {
            return streamDecoder.decode(is, width, height);
        }
    }
}
