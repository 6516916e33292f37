// Stands in for ExoPlayer's com.google.android.exoplayer2.Format (not served): a plain value of a track's format.
package com.google.android.exoplayer2;

import java.util.Objects;

public final class Format {

  public final String id;
  public final String sampleMimeType;

  public Format(String id, String sampleMimeType) {
    this.id = id;
    this.sampleMimeType = sampleMimeType;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Format)) {
      return false;
    }
    Format other = (Format) o;
    // Equality here rests only on id and sample MIME type, while ExoPlayer's Format compares all
    // of its fields.
    return Objects.equals(id, other.id) && Objects.equals(sampleMimeType, other.sampleMimeType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, sampleMimeType);
  }
}
