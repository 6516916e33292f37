/*
 * Mutable holder that a read fills in: the reader sets timeUs directly and the flags through
 * setFlags.
 */
package com.pelvivel.trgs;

/**
 * Receives a sample's time and flags from a read. A flags-only buffer takes no sample.
 */
public class SampleBuffer {

  public long timeUs;
  private int flags;
  /**
   * Fixed at construction; readers check it through isFlagsOnly.
   */
  private final boolean flagsOnly;

  public SampleBuffer(boolean flagsOnly) {
    this.flagsOnly = flagsOnly;
  }

  public void setFlags(int flags) {
    this.flags = flags;
  }

  public int getFlags() {
    return flags;
  }

  public boolean isFlagsOnly() {
    return flagsOnly;
  }
}
