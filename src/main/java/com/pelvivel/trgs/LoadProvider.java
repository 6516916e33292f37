/*
 * Supplies the four codecs a load needs: cache and source decoders, source and resource encoders.
 */
package com.pelvivel.trgs;

import java.io.File;

/** The decoders and encoders that load a resource Z from a source T and cache both. */
public interface LoadProvider<T, Z> {

    Decoder<File, Z> getCacheDecoder();

    Decoder<T, Z> getSourceDecoder();

    Encoder<T> getSourceEncoder();

    ResultEncoder<Z> getResourceEncoder();
}
