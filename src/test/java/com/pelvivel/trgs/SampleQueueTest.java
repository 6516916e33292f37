/*
 * Runs one SampleQueue through commit, read, seek, advance and discard with four kept samples,
 * then checks that a key frame committed before any format is refused. The holder, buffer and info
 * fields are shared by every read and hold the last result.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import org.junit.Test;

public class SampleQueueTest {

  private final FormatHolder holder = new FormatHolder();
  private final SampleBuffer buffer = new SampleBuffer(false);
  private final SampleQueue.ReadSampleInfo info = new SampleQueue.ReadSampleInfo();

  @Test
  public void commitReadSeekAdvanceDiscard() {
    SampleQueue queue = new SampleQueue();
    Format format = new Format("1", "video/avc");
    assertTrue(queue.setUpstreamFormat(format));
    queue.commitSample(0, 0, 0, 10, null); // dropped: no key frame yet
    // The kept samples are at 100, 200, 300 and 400 with offsets 10 to 40; only 100 and 300 are
    // key frames.
    queue.commitSample(100, C.BUFFER_FLAG_KEY_FRAME, 10, 10, null);
    queue.commitSample(200, 0, 20, 10, null);
    queue.commitSample(300, C.BUFFER_FLAG_KEY_FRAME, 30, 10, null);
    queue.commitSample(400, 0, 40, 10, null);
    assertEquals(4, queue.getWriteIndex());

    // With null as the known format, the first read hands over the format instead of a sample;
    // passing that format from then on yields samples.
    assertEquals(C.RESULT_FORMAT_READ, queue.readData(holder, buffer, false, false, null, info));
    assertSame(format, holder.format);
    assertEquals(C.RESULT_BUFFER_READ, queue.readData(holder, buffer, false, false, format, info));
    assertEquals(100, buffer.timeUs);
    assertEquals(C.BUFFER_FLAG_KEY_FRAME, buffer.getFlags());
    assertEquals(10, info.offset);

    // After the 100 sample has been read, a seek to 250 fails while one to 350 succeeds and lands
    // on the key frame at 300.
    assertFalse(queue.seekTo(250, true, false));
    assertTrue(queue.seekTo(350, true, false));
    queue.readData(holder, buffer, false, false, format, info);
    assertEquals(300, buffer.timeUs);

    assertEquals(30, queue.advanceTo(300, true, false));
    // 40 is the offset committed for the 400 sample, the one still unread, which the next read
    // returns.
    assertEquals(40, queue.discardToRead());
    queue.readData(holder, buffer, false, false, format, info);
    assertEquals(400, buffer.timeUs);
    // Once the queue is empty a read gives RESULT_NOTHING_READ, unless the fourth argument is
    // true, which yields an end-of-stream buffer.
    assertEquals(C.RESULT_NOTHING_READ, queue.readData(holder, buffer, false, false, format, info));
    assertEquals(C.RESULT_BUFFER_READ, queue.readData(holder, buffer, false, true, format, info));
    assertEquals(C.BUFFER_FLAG_END_OF_STREAM, buffer.getFlags());
  }

  @Test
  public void keyFrameWithoutFormatIsRefused() {
    SampleQueue queue = new SampleQueue();
    assertThrows(IllegalStateException.class,
        () -> queue.commitSample(0, C.BUFFER_FLAG_KEY_FRAME, 0, 1, null));
  }
}
