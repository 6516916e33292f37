/*
 * Single-method interface for anything that reports an int size through getSize.
 */
package com.pelvivel.trgs;

public interface SizeProvider {

  int getSize();
}
