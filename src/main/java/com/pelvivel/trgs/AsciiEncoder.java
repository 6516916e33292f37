/*
 * Turns characters into small values in a buffer, using shift prefixes for characters outside the
 * basic set, and packs every three values into two codewords. encode reads characters from the
 * EncoderContext and rechecks symbol capacity after each one. At the end of input it backtracks so
 * the buffer ends on a workable boundary. At each triplet boundary it asks HighLevelEncoder
 * whether another mode fits better. handleRemaining then flushes whole triplets, writes codeword
 * 254 when needed and signals a switch to mode 0.
 */
package com.pelvivel.trgs;

class AsciiEncoder implements SymbolEncoder {

  @Override
  public int getEncodingMode() {
    return 1;
  }

  @Override
  public void encode(EncoderContext context) {
    StringBuilder buffer = new StringBuilder();
    while (context.hasMoreCharacters()) {
      char c = context.getCurrentChar();
      context.pos++;

      int lastCharSize = encodeChar(c, buffer);

      // Codewords already written plus two per complete triplet in the buffer; a partial triplet
      // is not counted yet.
      int available = context.getCodewordCount() + (buffer.length() / 3) * 2;
      context.updateSymbolInfo(available);

      int remaining = context.getSymbolInfo().getDataCapacity() - available;

      if (!context.hasMoreCharacters()) {
        // No more input: step back over characters that do not complete a triplet
        StringBuilder removed = new StringBuilder();
        // With two values left over, one character is stepped back unless exactly two codewords
        // remain free.
        if (buffer.length()%3 == 2 && (remaining < 2 || remaining > 2)) {
          lastCharSize = backtrack(context, buffer, removed, lastCharSize);
        }
        // While one value is left over, keep stepping back. A character of more than 3 values
        // always forces this; a shorter one stops only when exactly one codeword remains.
        while (buffer.length()%3 == 1 && (lastCharSize <= 3 && remaining != 1 || lastCharSize > 3)) {
          lastCharSize = backtrack(context, buffer, removed, lastCharSize);
        }

        break;
      }

      // A mode change is only considered on a triplet boundary, so no partial triplet is left
      // behind in the buffer.
      if (buffer.length()%3 == 0) {
        int newMode = HighLevelEncoder.lookAheadTest(context.getMessage(),
            context.pos,
            getEncodingMode());
        if (newMode != getEncodingMode()) {
          // Another encodation fits better
          context.signalEncoderChange(newMode);
          break;
        }
      }
    }

    handleRemaining(context, buffer);
  }

  /**
   * Deletes the last character's values from buffer and moves pos back onto that character. It
   * then re-encodes the character at the new position into removed only to get its size, and
   * resetSymbolInfo makes capacity be recomputed.
   */
  private int backtrack(EncoderContext context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
    int count = buffer.length();
    buffer.delete(count - lastCharSize, count);
    context.pos--;
    int charSize = encodeChar(context.getCurrentChar(), removed);
    context.resetSymbolInfo();
    return charSize;
  }

  /**
   * Packs the first three buffered values into two codewords and drops them; the caller must make
   * sure at least three are buffered.
   */
  static void flushTriplet(EncoderContext context, StringBuilder buffer) {
    context.writeCodewords(encodeTriplet(buffer, 0));
    buffer.delete(0, 3);
  }

  void handleRemaining(EncoderContext context, StringBuilder buffer) {
    int available = context.getCodewordCount() + (buffer.length() / 3) * 2;
    context.updateSymbolInfo(available);

    int remaining = context.getSymbolInfo().getDataCapacity() - available;

    // rem 2: a pad value 0 completes the last triplet. rem 1 with exactly one codeword free: whole
    // triplets are written and pos steps back so the leftover character is left for the next
    // encoder. rem 0: codeword 254 follows if space remains or input continues. Any other case
    // throws.
    int rem = buffer.length()%3;
    if (rem == 2) {
      buffer.append('\0'); //Pad
      while (buffer.length() >= 3) {
        flushTriplet(context, buffer);
      }
      if (context.hasMoreCharacters()) {
        context.writeCodeword('\u00fe');
      }
    } else if (remaining == 1 && rem == 1) {
      while (buffer.length() >= 3) {
        flushTriplet(context, buffer);
      }
      if (context.hasMoreCharacters()) {
        context.writeCodeword('\u00fe');
      }
      context.pos--;
    } else if (rem == 0) {
      while (buffer.length() >= 3) {
        flushTriplet(context, buffer);
      }
      if (remaining > 0  || context.hasMoreCharacters()) {
        context.writeCodeword('\u00fe');
      }
    } else {
      throw new IllegalStateException("Unexpected case. Please report!");
    }
    // Mode 0 is requested at the end of every run of this encoder.
    context.signalEncoderChange(0);
  }

  int encodeChar(char c, StringBuilder sb) {
    if (c == ' ') {
      sb.append((char) 3);
      return 1;
    }
    if (c >= '0' && c <= '9') {
      // Digits map to 4..13, e.g. '7' (55) gives 55-48+4 = 11; letters map to 14..39, e.g. 'C'
      // (67) gives 16.
      sb.append((char) (c - 48 + 4));
      return 1;
    }
    if (c >= 'A' && c <= 'Z') {
      sb.append((char) (c - 65 + 14));
      return 1;
    }
    // From here every ASCII character gets a shift value (0, 1 or 2) followed by its index in that
    // set, so it takes 2 values.
    if (c >= '\0' && c <= 31) { //control characters
      sb.append('\0'); //Shift 1 Set
      sb.append(c);
      return 2;
    }
    if (c >= '!' && c <= '/') {
      sb.append('\1'); //Shift 2 Set
      sb.append((char) (c - 33));
      return 2;
    }
    if (c >= ':' && c <= '@') {
      sb.append('\1'); //Shift 2 Set
      sb.append((char) (c - 58 + 15));
      return 2;
    }
    if (c >= '[' && c <= '_') {
      sb.append('\1'); //Shift 2 Set
      sb.append((char) (c - 91 + 22));
      return 2;
    }
    if (c >= '`' && c <= 127) {
      sb.append('\2'); //Shift 3 Set
      sb.append((char) (c - 96));
      return 2;
    }
    if (c < 128) {
      throw new IllegalArgumentException("Illegal character: " + c);
    }
    // Characters from 128 up get a 2-value prefix plus the code of c-128, e.g. char 193 becomes
    // the prefix and the code of 'A' (14), size 3.
    sb.append("\1\u001e"); //Shift 2, Upper Shift
    int headerCount = 2;
    return headerCount + encodeChar((char) (c - 128), sb);
  }

  private static String encodeTriplet(CharSequence buffer, int index) {
    // Base-40 number plus one, split into high and low bytes: values 1,2,3 give 1*1600+2*40+3+1 =
    // 1684, so c1 = 6 and c2 = 148.
    int x = buffer.charAt(index) * 1600 + buffer.charAt(index+1) * 40 + buffer.charAt(index+2) + 1;
    char c1 = (char) (x / 256);
    char c2 = (char) (x % 256);
    return new String(new char[] { c1, c2 });
  }

}
