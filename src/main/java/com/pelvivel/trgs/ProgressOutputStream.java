/*
 * Batch callbacks fire once the byte count has grown by the SDK's progress threshold since the
 * last report, or has reached the expected total. close sends a final report. setRequest must be
 * called as each request starts being written, so its bytes also go to that request's listener.
 * Bytes written while no listener is set count only toward the batch.
 */
package com.pelvivel.trgs;

import android.os.Handler;

import com.facebook.GraphRequest;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Wraps the output stream of a Graph request batch and counts the bytes written. Progress goes to
 * the batch's OnProgressCallbacks and to the listener of the request currently being written.
 */
public class ProgressOutputStream extends FilterOutputStream implements RequestListener {
    private final RequestBatch batch;
    private final Map<GraphRequest, RequestProgressListener> listeners;
    /**
     * Expected size of the whole batch. Reaching it forces a report even within the threshold.
     */
    private long totalBytes;
    private long processedBytes;
    /**
     * Byte count at the last batch report.
     */
    private long lastNotifiedBytes;
    private final long notifyInterval;
    private RequestProgressListener listener;

    public ProgressOutputStream(
            OutputStream out,
            RequestBatch batch,
            Map<GraphRequest, RequestProgressListener> progressMap,
            long maxProgress) {
        super(out);

        this.batch = batch;
        this.listeners = progressMap;
        this.totalBytes = maxProgress;
        this.notifyInterval = SdkSettings.getProgressThreshold();

    }

    private void addProgress(long size) {
        if (listener != null) {
            listener.addProgress(size);
        }

        processedBytes += size;
        // With a threshold of 100 and a total of 250, writes of 50 bytes each report at 100, 200
        // and 250.
        if (processedBytes >= lastNotifiedBytes + notifyInterval ||
                processedBytes >= totalBytes) {
            notifyProgress();
        }
    }

    private void notifyProgress() {
        // Nothing is reported if no bytes arrived since the last report, so close does not repeat
        // a report already sent.
        if (processedBytes > lastNotifiedBytes) {
            for (RequestBatch.BatchCallback batchCallback : batch.getCallbacks()) {
                if (batchCallback instanceof RequestBatch.OnProgressCallback) {
                    Handler callbackHandler = batch.getHandler();
                    final RequestBatch.OnProgressCallback
                            callback = (RequestBatch.OnProgressCallback) batchCallback;
                    // Without a handler, the callback runs on the writing thread. With one, it is
                    // posted and reads processedBytes when it runs, which can be more than at
                    // posting time.
                    if (callbackHandler == null) {
                        callback.onBatchProgress(batch, processedBytes, totalBytes);
                    } else {
                        callbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onBatchProgress(batch, processedBytes, totalBytes);
                            }
                        });
                    }
                }
            }

            lastNotifiedBytes = processedBytes;
        }
    }

    @Override
    public void setRequest(GraphRequest request) {
        // A null request clears the current listener.
        this.listener = request != null ? listeners.get(request) : null;
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        out.write(buffer);
        addProgress(buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
        addProgress(length);
    }

    @Override
    public void write(int oneByte) throws IOException {
        out.write(oneByte);
        addProgress(1);
    }

    @Override
    public void close() throws IOException {
        super.close();
        // Every request listener is asked to report before the batch gets its final report.
        for (RequestProgressListener l : listeners.values()) {
            l.reportProgress();
        }
        notifyProgress();
    }
}
