/*
 * Keeps a circular queue of sample metadata in parallel arrays: time, flags, byte offset and size,
 * encryption data, format and source id. commitSample writes at the tail, readData reads at
 * readPosition, and the discard and advance methods drop samples from the head. Those methods
 * return the byte offset before which stored data is no longer needed, or -1 when nothing changes.
 * A sample is committed only after an upstream format is set, and only from the first key frame
 * onward. Indices are either absolute counts since reset or array slots offset from
 * relativeFirstIndex.
 */
package com.pelvivel.trgs;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

final class SampleQueue {

  public static final class ReadSampleInfo {
    public int size;
    public SampleOutput.EncryptionData cryptoData;
    public long offset;
  }

  /**
   * When the arrays fill up they grow by this many slots, not by doubling.
   */
  private static final int SAMPLE_CAPACITY_INCREMENT = 1000;

  private int capacity;
  private int[] sourceIds;
  private long[] offsets;
  private long[] timesUs;
  private int[] flags;
  private int[] sizes;
  private SampleOutput.EncryptionData[] cryptoInfos;
  private Format[] formats;
  /**
   * Long.MIN_VALUE means no sample has been discarded or queued.
   */
  private long largestDiscardedTimestampUs;
  private long largestQueuedTimestampUs;
  private boolean upstreamFormatRequired;
  private boolean upstreamKeyframeRequired;
  private Format upstreamFormat;

  private int sourceId;

  /**
   * length is the number of kept samples and absoluteFirstIndex is the absolute index of the
   * oldest one. relativeFirstIndex is that sample's array slot. readPosition counts the samples
   * already read and ranges from 0 to length.
   */
  private int length;
  private int absoluteFirstIndex;
  private int relativeFirstIndex;
  private int readPosition;

  public SampleQueue() {
    capacity = SAMPLE_CAPACITY_INCREMENT;
    sourceIds = new int[capacity];
    offsets = new long[capacity];
    timesUs = new long[capacity];
    flags = new int[capacity];
    sizes = new int[capacity];
    cryptoInfos = new SampleOutput.EncryptionData[capacity];
    formats = new Format[capacity];
    largestDiscardedTimestampUs = Long.MIN_VALUE;
    largestQueuedTimestampUs = Long.MIN_VALUE;
    upstreamFormatRequired = true;
    upstreamKeyframeRequired = true;
  }

  /**
   * The arrays are not cleared. Old entries are overwritten as new samples are committed.
   */
  public void reset(boolean resetUpstreamFormat) {
    length = 0;
    absoluteFirstIndex = 0;
    relativeFirstIndex = 0;
    readPosition = 0;
    upstreamKeyframeRequired = true;
    largestDiscardedTimestampUs = Long.MIN_VALUE;
    largestQueuedTimestampUs = Long.MIN_VALUE;
    if (resetUpstreamFormat) {
      upstreamFormat = null;
      upstreamFormatRequired = true;
    }
  }

  public int getWriteIndex() {
    return absoluteFirstIndex + length;
  }

  public long discardUpstreamSamples(int discardFromIndex) {
    // Example: absoluteFirstIndex 10 and length 5 give a write index of 15, so discardFromIndex 13
    // drops 2 samples. Unread samples are the only ones that may be dropped, which the check
    // enforces.
    int discardCount = getWriteIndex() - discardFromIndex;
    Checks.checkArgument(discardCount >= 0 && discardCount <= length - readPosition);
    length -= discardCount;
    // The value is recomputed from the remaining samples back to the last key frame, but it never
    // falls below the largest discarded time.
    largestQueuedTimestampUs = Math.max(largestDiscardedTimestampUs, getLargestTimestamp(length));
    if (length == 0) {
      return 0;
    } else {
      int relativeLastIndex = toRelativeIndex(length - 1);
      return offsets[relativeLastIndex] + sizes[relativeLastIndex];
    }
  }


  public int getReadIndex() {
    return absoluteFirstIndex + readPosition;
  }

  public synchronized boolean hasNextSample() {
    return readPosition != length;
  }

  public synchronized Format getUpstreamFormat() {
    return upstreamFormatRequired ? null : upstreamFormat;
  }

  public synchronized long getLargestQueuedTimestampUs() {
    return largestQueuedTimestampUs;
  }



  public synchronized void rewind() {
    readPosition = 0;
  }


  public synchronized int readData(
      FormatHolder formatHolder,
      SampleBuffer buffer,
      boolean formatRequired,
      boolean loadingFinished,
      Format downstreamFormat,
      ReadSampleInfo extrasHolder) {
    // With no unread sample the result is end of stream if loading is finished. Otherwise it is a
    // pending format change, or nothing.
    if (!hasNextSample()) {
      if (loadingFinished) {
        buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
        return C.RESULT_BUFFER_READ;
      } else if (upstreamFormat != null
          && (formatRequired || upstreamFormat != downstreamFormat)) {
        formatHolder.format = upstreamFormat;
        return C.RESULT_FORMAT_READ;
      } else {
        return C.RESULT_NOTHING_READ;
      }
    }

    int relativeReadIndex = toRelativeIndex(readPosition);
    // The format is compared by reference. Any difference from the downstream format is reported
    // before the sample itself.
    if (formatRequired || formats[relativeReadIndex] != downstreamFormat) {
      formatHolder.format = formats[relativeReadIndex];
      return C.RESULT_FORMAT_READ;
    }

    // A flags-only buffer gets no sample data, and readPosition does not advance.
    if (buffer.isFlagsOnly()) {
      return C.RESULT_NOTHING_READ;
    }

    buffer.timeUs = timesUs[relativeReadIndex];
    buffer.setFlags(flags[relativeReadIndex]);

    extrasHolder.size = sizes[relativeReadIndex];
    extrasHolder.offset = offsets[relativeReadIndex];
    extrasHolder.cryptoData = cryptoInfos[relativeReadIndex];

    readPosition++;
    return C.RESULT_BUFFER_READ;
  }


  public synchronized boolean seekTo(long timeUs, boolean toKeyframe, boolean allowTimeBeyondBuffer) {
    int relativeReadIndex = toRelativeIndex(readPosition);
    // A seek stays within the unread samples. It fails if the target is before the current read
    // sample, or past the largest queued time unless that is allowed.
    if (!hasNextSample()
        || timeUs < timesUs[relativeReadIndex]
        || (timeUs > largestQueuedTimestampUs && !allowTimeBeyondBuffer)) {
      return false;
    }
    // The result is an offset from the read position to the last eligible sample at or before
    // timeUs.
    int offset = findSampleIndex(relativeReadIndex, length - readPosition, timeUs, toKeyframe);
    if (offset == -1) {
      return false;
    }
    readPosition += offset;
    return true;
  }

  public synchronized void seekToEnd() {
    if (hasNextSample()) {
      readPosition = length;
    }
  }

  public synchronized long advanceTo(
      long timeUs, boolean toKeyframe, boolean allowEndOfQueue) {
    if (length == 0
        || timeUs < timesUs[relativeFirstIndex]) {
      return -1;
    }
    // Example: readPosition 3, length 10 and allowEndOfQueue true give a search over 4 samples
    // from the oldest. With false, all 10 are searched.
    int searchLength = allowEndOfQueue && readPosition != length ? readPosition + 1 : length;
    int sampleCount =
        findSampleIndex(relativeFirstIndex, searchLength, timeUs, toKeyframe);
    if (sampleCount == -1) {
      return -1;
    }
    // The found index equals the number of samples before it, so that sample becomes the new
    // oldest.
    return discardSamples(sampleCount);
  }

  public synchronized long discardToRead() {
    if (readPosition == 0) {
      return -1;
    }
    // Drops only the samples already read, and returns -1 when none have been read.
    return discardSamples(readPosition);
  }

  public synchronized long discardToEnd() {
    if (length == 0) {
      return -1;
    }
    return discardSamples(length);
  }

  public synchronized boolean setUpstreamFormat(Format format) {
    // Null makes commitSample's state check fail until a format is set again. The result is true
    // only when a format not equal to the current one is stored.
    if (format == null) {
      upstreamFormatRequired = true;
      return false;
    }

    upstreamFormatRequired = false;
    if (CompareUtils.areEqual(format, upstreamFormat)) {
      return false;
    }

    upstreamFormat = format;
    return true;
  }

  public synchronized void commitSample(
      long timeUs, @C.BufferFlags int sampleFlags, long offset, int size, SampleOutput.EncryptionData cryptoData) {
    // After construction or reset, samples are dropped until the first key frame arrives.
    if (upstreamKeyframeRequired) {
      if ((sampleFlags & C.BUFFER_FLAG_KEY_FRAME) == 0) {
        return;
      }
      upstreamKeyframeRequired = false;
    }
    Checks.checkState(!upstreamFormatRequired);

    updateLargestQueuedTimestamp(timeUs);

    int relativeEndIndex = toRelativeIndex(length);
    timesUs[relativeEndIndex] = timeUs;
    offsets[relativeEndIndex] = offset;
    sizes[relativeEndIndex] = size;
    flags[relativeEndIndex] = sampleFlags;
    cryptoInfos[relativeEndIndex] = cryptoData;
    formats[relativeEndIndex] = upstreamFormat;
    sourceIds[relativeEndIndex] = sourceId;
    length++;
    // Growth unrolls the ring so the oldest sample sits in slot 0. Example: capacity 1000 and
    // relativeFirstIndex 600 copy slots 600 to 999 to 0 to 399, and slots 0 to 599 to 400 to 999.
    // The next write then goes to slot 1000 of 2000.
    if (length == capacity) {
      int newCapacity = capacity + SAMPLE_CAPACITY_INCREMENT;
      int[] newSourceIds = new int[newCapacity];
      long[] newOffsets = new long[newCapacity];
      long[] newTimesUs = new long[newCapacity];
      int[] newFlags = new int[newCapacity];
      int[] newSizes = new int[newCapacity];
      SampleOutput.EncryptionData[] newCryptoInfos = new SampleOutput.EncryptionData[newCapacity];
      Format[] newFormats = new Format[newCapacity];
      int beforeWrap = capacity - relativeFirstIndex;
      System.arraycopy(offsets, relativeFirstIndex, newOffsets, 0, beforeWrap);
      System.arraycopy(timesUs, relativeFirstIndex, newTimesUs, 0, beforeWrap);
      System.arraycopy(flags, relativeFirstIndex, newFlags, 0, beforeWrap);
      System.arraycopy(sizes, relativeFirstIndex, newSizes, 0, beforeWrap);
      System.arraycopy(cryptoInfos, relativeFirstIndex, newCryptoInfos, 0, beforeWrap);
      System.arraycopy(formats, relativeFirstIndex, newFormats, 0, beforeWrap);
      System.arraycopy(sourceIds, relativeFirstIndex, newSourceIds, 0, beforeWrap);
      int afterWrap = relativeFirstIndex;
      System.arraycopy(offsets, 0, newOffsets, beforeWrap, afterWrap);
      System.arraycopy(timesUs, 0, newTimesUs, beforeWrap, afterWrap);
      System.arraycopy(flags, 0, newFlags, beforeWrap, afterWrap);
      System.arraycopy(sizes, 0, newSizes, beforeWrap, afterWrap);
      System.arraycopy(cryptoInfos, 0, newCryptoInfos, beforeWrap, afterWrap);
      System.arraycopy(formats, 0, newFormats, beforeWrap, afterWrap);
      System.arraycopy(sourceIds, 0, newSourceIds, beforeWrap, afterWrap);
      offsets = newOffsets;
      timesUs = newTimesUs;
      flags = newFlags;
      sizes = newSizes;
      cryptoInfos = newCryptoInfos;
      formats = newFormats;
      sourceIds = newSourceIds;
      relativeFirstIndex = 0;
      // The queue is full here, so length already equals capacity.
      length = capacity;
      capacity = newCapacity;
    }
  }

  public synchronized void updateLargestQueuedTimestamp(long timeUs) {
    largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs, timeUs);
  }

  public synchronized boolean discardToTimestamp(
      long timeUs) {
    if (length == 0) {
      // With an empty queue the only question is whether timeUs is later than anything already
      // discarded.
      return timeUs > largestDiscardedTimestampUs;
    } else if (Math.max(largestDiscardedTimestampUs, getLargestTimestamp(readPosition))
        >= timeUs) {
      return false;
    } else {
      int retainCount = length;
      int relativeSampleIndex = toRelativeIndex(length - 1);
      // Walks back from the newest sample, releasing samples at or after timeUs, but never into
      // the samples already read.
      while (retainCount > readPosition && timesUs[relativeSampleIndex] >= timeUs) {
        retainCount--;
        relativeSampleIndex--;
        if (relativeSampleIndex == -1) {
          relativeSampleIndex = capacity - 1;
        }
      }

      discardUpstreamSamples(absoluteFirstIndex + retainCount);
      return true;
    }
  }

  private int findSampleIndex(
      int relativeStartIndex, int length, long timeUs, boolean keyframe) {
    int sampleIndex = -1;
    int searchIndex = relativeStartIndex;
    // The search stops at the first sample later than timeUs and returns the last candidate, or -1
    // if there is none. Example: times 0, 33 and 66 with only 0 a key frame, searching for 50,
    // give 0 with keyframe set and 1 without.
    for (int i = 0; i < length && timesUs[searchIndex] <= timeUs; i++) {
      // With keyframe set, only key frames are candidates.
      if (!keyframe || (flags[searchIndex] & C.BUFFER_FLAG_KEY_FRAME) != 0) {
        sampleIndex = i;
      }
      searchIndex++;
      if (searchIndex == capacity) {
        searchIndex = 0;
      }
    }
    return sampleIndex;
  }

  private long discardSamples(int discardCount) {
    largestDiscardedTimestampUs =
        Math.max(largestDiscardedTimestampUs, getLargestTimestamp(discardCount));
    length -= discardCount;
    absoluteFirstIndex += discardCount;
    relativeFirstIndex += discardCount;
    if (relativeFirstIndex >= capacity) {
      relativeFirstIndex -= capacity;
    }
    readPosition -= discardCount;
    // The clamp covers discards past the samples read so far, which leaves the read position at
    // the new oldest sample.
    if (readPosition < 0) {
      readPosition = 0;
    }
    if (length == 0) {
      // When the queue is emptied, the result is the end of the last discarded sample, which sits
      // in the slot before relativeFirstIndex, wrapping around to the last slot.
      int relativeLastDiscardIndex = (relativeFirstIndex == 0 ? capacity : relativeFirstIndex) - 1;
      return offsets[relativeLastDiscardIndex] + sizes[relativeLastDiscardIndex];
    } else {
      return offsets[relativeFirstIndex];
    }
  }

  /**
   * Scans backward from sample length minus 1 and stops after the first key frame it meets. Only
   * samples from that key frame onward count toward the maximum.
   */
  private long getLargestTimestamp(int length) {
    if (length == 0) {
      return Long.MIN_VALUE;
    }
    long largestTimestampUs = Long.MIN_VALUE;
    int relativeSampleIndex = toRelativeIndex(length - 1);
    for (int i = 0; i < length; i++) {
      largestTimestampUs = Math.max(largestTimestampUs, timesUs[relativeSampleIndex]);
      if ((flags[relativeSampleIndex] & C.BUFFER_FLAG_KEY_FRAME) != 0) {
        break;
      }
      relativeSampleIndex--;
      if (relativeSampleIndex == -1) {
        relativeSampleIndex = capacity - 1;
      }
    }
    return largestTimestampUs;
  }

  /**
   * Maps an offset from the oldest sample to its array slot with a single wrap, so
   * relativeFirstIndex plus index must stay below twice the capacity.
   */
  private int toRelativeIndex(int index) {
    int relativeIndex = relativeFirstIndex + index;
    return relativeIndex < capacity ? relativeIndex : relativeIndex - capacity;
  }
}
