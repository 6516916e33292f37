/*
 * A mutable out-parameter: the reader writes format into the caller's holder.
 */
package com.pelvivel.trgs;

import com.google.android.exoplayer2.Format;

/**
 * Receives the format that a read returns.
 */
public final class FormatHolder {

  public Format format;
}
