package com.pelvivel.trgs;

/**
 * Returns the same fixed User-Agent string on every call.
 */
public final class UserAgent {
  public static String userAgent() {
    return "okhttp/3.4.2";
  }
}
