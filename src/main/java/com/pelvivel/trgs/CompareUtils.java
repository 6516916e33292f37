/*
 * Static-only null-tolerant equality helper; it cannot be instantiated.
 */
package com.pelvivel.trgs;

public final class CompareUtils {

  private CompareUtils() {}

  /** True if both are null or a.equals(b). */
  public static boolean areEqual(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
