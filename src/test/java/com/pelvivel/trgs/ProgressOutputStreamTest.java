/*
 * Checks that ProgressOutputStream counts the bytes it passes on to the wrapped stream and reports
 * first to the request's callback and then to the batch's. Reports come only when a threshold of
 * progress is crossed, and once more on close. Both callbacks append to one list, so its contents
 * show the order of the reports as well as their count.
 */
package com.pelvivel.trgs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressOutputStreamTest {
    /**
     * Both callbacks append here in call order, so a single list assertion also checks that the
     * request line comes before the batch line.
     */
    private final List<String> reports = new ArrayList<>();

    @Test
    public void reportsToBatchAndRequestAtThresholdAndOnceOnClose() throws Exception {
        GraphRequest request = new GraphRequest(null, "me/photos", null, HttpMethod.POST,
                new GraphRequest.OnProgressCallback() {
                    @Override
                    public void onProgress(long current, long max) {
                        reports.add("request " + current + "/" + max);
                    }

                    @Override
                    public void onCompleted(GraphResponse response) {
                    }
                });
        RequestBatch batch = new RequestBatch(request);
        batch.addCallback(new RequestBatch.OnProgressCallback() {
            @Override
            public void onBatchProgress(RequestBatch b, long current, long max) {
                reports.add("batch " + current + "/" + max);
            }

            @Override
            public void onBatchCompleted(RequestBatch b) {
            }
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The request's listener and the stream are both given a maximum of 10000, which is the
        // denominator in every report below.
        ProgressOutputStream stream = new ProgressOutputStream(out, batch,
                Collections.singletonMap(request, new RequestProgressListener(null, request, 10000)), 10000);
        // setRequest picks the map entry whose listener the writes that follow are charged to, as
        // the request lines in reports show.
        stream.setRequest(request);

        stream.write(new byte[4096]);
        assertEquals(0, reports.size());
        // Only 4096 bytes of the 8192-byte array count, which brings the total to 8192, the first
        // point at which any report appears.
        stream.write(new byte[8192], 0, 4096);
        assertEquals(asList("request 8192/10000", "batch 8192/10000"), reports);
        // 807 bytes here plus the single byte below bring the total to 9000, and neither write
        // adds a report.
        stream.write(new byte[807]);
        stream.write(1);
        assertEquals(2, reports.size());
        // The first close reports the 9000 not yet reported, and the second close adds nothing.
        // The last check then shows that every byte reached the wrapped stream.
        stream.close();
        stream.close();
        assertEquals(asList("request 8192/10000", "batch 8192/10000", "request 9000/10000", "batch 9000/10000"),
                reports);
        assertEquals(9000, out.size());
    }
}
