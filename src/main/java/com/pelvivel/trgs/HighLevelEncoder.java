/*
 * Picks the next Data Matrix encodation mode by simulating each mode's cost one character at a
 * time. lookAheadTest returns as soon as one mode leads by enough; otherwise it compares
 * whole-codeword totals at the end of the data.
 */
package com.pelvivel.trgs;

/** Data Matrix encodation choice. Modes: 0 ASCII, 1 C40, 2 TEXT, 3 X12, 4 EDIFACT, 5 BASE256. */
final class HighLevelEncoder {

  private HighLevelEncoder() {
  }

  /**
   * Returns the mode that encodes msg from startpos most cheaply, by the Data Matrix look-ahead
   * rule. Costs are counted in twelfths of a codeword; a switch costs one codeword. A tie of C40
   * with X12 goes to C40.
   */
  static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
    // From ASCII, a latch to another mode costs one codeword (12), and BASE256 costs 15. From any
    // other mode, every cost starts one codeword higher for the unlatch, and the current mode is
    // then set to 0.
    int[] costs = currentMode == 0 ? new int[] {0, 12, 12, 12, 12, 15}
        : new int[] {12, 24, 24, 24, 24, 27};
    costs[currentMode] = 0;
    for (int p = startpos; p < msg.length(); p++) {
      char c = msg.charAt(p);
      boolean extended = c > 127;
      boolean common = c == ' ' || c >= '0' && c <= '9';
      boolean upper = c >= 'A' && c <= 'Z';
      // Two digits share one ASCII codeword, hence 6 each. Any other character first rounds the
      // cost up to a whole codeword.
      costs[0] = c >= '0' && c <= '9' ? costs[0] + 6 : roundUp(costs[0]) + (extended ? 24 : 12);
      costs[1] += extended ? 32 : common || upper ? 8 : 16;
      costs[2] += extended ? 32 : common || c >= 'a' && c <= 'z' ? 8 : 16;
      costs[3] += extended ? 52 : common || upper || c == '\r' || c == '*' || c == '>' ? 8 : 40;
      costs[4] += extended ? 51 : c >= ' ' && c <= '^' ? 9 : 39;
      costs[5] += 12;
      // Decisions start only after four characters. For example, "1234" from ASCII reaches 24 for
      // ASCII, against 44 for C40, TEXT and X12, 48 for EDIFACT and 63 for BASE256. Since 24+11
      // stays below all of them, ASCII is returned.
      if (p - startpos >= 3) {
        if (beats(costs, 0, 11, -1)) {
          return 0;
        }
        if (costs[5] + 12 <= costs[0] || beats(costs, 5, 12, 0)) {
          return 5;
        }
        for (int mode : new int[] {4, 2, 3}) {
          if (beats(costs, mode, 12, -1)) {
            return mode;
          }
        }
        if (beats(costs, 1, 12, 3) && costs[1] <= costs[3]) {
          return 1;
        }
      }
    }
    // End of data: whole codewords, the cheapest wins, ASCII on a tie
    for (int i = 0; i < costs.length; i++) {
      costs[i] = roundUp(costs[i]);
    }
    if (beats(costs, 0, -1, -1)) {
      return 0;
    }
    for (int mode : new int[] {5, 4, 2, 3}) {
      if (beats(costs, mode, 0, -1)) {
        return mode;
      }
    }
    return 1;
  }

  /** Whether mode's cost plus margin is below the cost of every mode but itself and skip. */
  private static boolean beats(int[] costs, int mode, int margin, int skip) {
    for (int i = 0; i < costs.length; i++) {
      // A margin of -1 turns the test into "not more than", so ties pass.
      if (i != mode && i != skip && costs[mode] + margin >= costs[i]) {
        return false;
      }
    }
    return true;
  }

  private static int roundUp(int cost) {
    // Rounds up to whole codewords: 13 becomes 24, and 24 stays 24.
    return (cost + 11) / 12 * 12;
  }
}
