/*
 * Shared by the Data Matrix mode encoders. They read the message from pos, append one char per
 * codeword, and signal a mode change through newEncoding. updateSymbolInfo keeps the chosen symbol
 * large enough for what has been written.
 */
package com.pelvivel.trgs;

/** The state of one Data Matrix encoding: the message, the position in it and the codewords. */
final class EncoderContext {

  private final String message;
  /**
   * Advanced by the encoders. Once it reaches the message's length, getCurrentChar throws
   * StringIndexOutOfBoundsException, so hasMoreCharacters must be checked first.
   */
  public int pos;
  final StringBuilder codewords = new StringBuilder();
  /** The mode that an encoder hands over to, or -1. */
  int newEncoding = -1;
  private SymbolInfo symbolInfo;

  EncoderContext(String message) {
    this.message = message;
  }

  String getMessage() {
    return message;
  }

  boolean hasMoreCharacters() {
    return pos < message.length();
  }

  char getCurrentChar() {
    return message.charAt(pos);
  }

  int getCodewordCount() {
    return codewords.length();
  }

  void writeCodeword(char codeword) {
    codewords.append(codeword);
  }

  void writeCodewords(String codewords) {
    this.codewords.append(codewords);
  }

  void signalEncoderChange(int encoding) {
    newEncoding = encoding;
  }

  /** Grows the symbol to the smallest one that holds len data codewords. */
  void updateSymbolInfo(int len) {
    // The symbol only grows: with a capacity of 8, a len of 5 keeps the symbol, while a len of 9
    // looks up a new one.
    if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
      symbolInfo = SymbolInfo.lookup(len);
    }
  }

  void resetSymbolInfo() {
    // Lets the next updateSymbolInfo pick the smallest fitting symbol again, even one smaller than
    // before.
    symbolInfo = null;
  }

  SymbolInfo getSymbolInfo() {
    return symbolInfo;
  }
}
