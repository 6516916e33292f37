package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AsciiEncoderTest {

  private static EncoderContext encode(String message) {
    EncoderContext context = new EncoderContext(message);
    new AsciiEncoder().encode(context);
    return context;
  }

  @Test
  public void packsTripletsAndStepsBackAtTheEnd() {
    // A, I, M are 14, 22, 26: 14*1600 + 22*40 + 26 + 1 = 23307 = 91*256 + 11; 254 unlatches.
    EncoderContext context = encode("AIM");
    assertEquals("\u005b\u000b\u00fe", context.codewords.toString());
    assertEquals(3, context.pos);
    assertEquals(0, context.newEncoding);

    // A lone last value with one codeword left is handed back to the next encoder.
    context = encode("AIMA");
    assertEquals("\u005b\u000b", context.codewords.toString());
    assertEquals(3, context.pos);
  }

  @Test
  public void handsOverWhenAnotherModeIsCheaper() {
    // Lower case costs C40 a shift each: TEXT is cheaper for the rest.
    assertEquals(2, HighLevelEncoder.lookAheadTest("AIMaimaim", 3, 1));
    assertEquals(1, HighLevelEncoder.lookAheadTest("AIMAIMAIM", 3, 1));

    EncoderContext context = encode("AIMaimaim");
    assertEquals("\u005b\u000b\u00fe", context.codewords.toString());
    assertEquals(3, context.pos);
    assertEquals(0, context.newEncoding);
  }
}
