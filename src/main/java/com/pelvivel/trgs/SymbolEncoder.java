/*
 * Contract for one Data Matrix encodation mode: it reports its mode number and appends codewords
 * from the shared context.
 */
package com.pelvivel.trgs;

/** One Data Matrix encodation: writes codewords from the context until another one fits better. */
interface SymbolEncoder {

  /** The mode number, as HighLevelEncoder.lookAheadTest numbers them. */
  int getEncodingMode();

  void encode(EncoderContext context);
}
