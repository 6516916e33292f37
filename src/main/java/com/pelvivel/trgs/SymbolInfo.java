/*
 * Picks the smallest square Data Matrix symbol for a number of data codewords by scanning an
 * ascending capacity table, and keeps only the capacity it found.
 */
package com.pelvivel.trgs;

/** A square Data Matrix symbol, known by how many data codewords it holds. */
final class SymbolInfo {

  private static final int[] DATA_CAPACITIES = {3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114,
      144, 174, 204, 280, 368, 456, 576, 696, 816, 1050, 1304, 1558};

  private final int dataCapacity;

  private SymbolInfo(int dataCapacity) {
    this.dataCapacity = dataCapacity;
  }

  /** The smallest symbol that holds dataCodewords. */
  static SymbolInfo lookup(int dataCodewords) {
    for (int capacity : DATA_CAPACITIES) {
      // The table ascends, so the first fit is the smallest: 40 gives 44, and zero or a negative
      // count gives 3; any count above 1558 falls through to the throw.
      if (dataCodewords <= capacity) {
        return new SymbolInfo(capacity);
      }
    }
    throw new IllegalArgumentException("No symbol holds " + dataCodewords + " data codewords");
  }

  int getDataCapacity() {
    return dataCapacity;
  }
}
