/*
 * Implementations get the requested width and height alongside the source, as FileDecoder shows by
 * forwarding both.
 */
package com.pelvivel.trgs;

import java.io.IOException;

/** Decodes a resource Z from a source T, for the given target size. */
public interface Decoder<T, Z> {

    Z decode(T source, int width, int height) throws IOException;
}
