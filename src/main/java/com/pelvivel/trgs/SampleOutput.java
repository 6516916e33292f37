/*
 * Callback interface for a track's samples; only the encryption details type is declared here.
 */
package com.pelvivel.trgs;

/**
 * Where a track's samples go.
 */
public interface SampleOutput {

  /** How a sample is encrypted: its mode and key. */
  final class EncryptionData {

    public final int mode;
    /**
     * The array is stored as given, not copied.
     */
    public final byte[] key;

    public EncryptionData(int mode, byte[] key) {
      this.mode = mode;
      this.key = key;
    }
  }
}
