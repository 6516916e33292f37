/*
 * Keeps a running total of bytes written for one request, with addProgress adding to it. A report
 * goes out when the total crosses the next threshold or reaches the maximum, and reportProgress
 * can also be called directly. Reports run inline, or are posted to the handler when one is given.
 */
package com.pelvivel.trgs;

import android.os.Handler;

import com.facebook.GraphRequest;

/**
 * Counts the bytes written for one request and reports them to its callback when that is a
 * GraphRequest.OnProgressCallback: each threshold's worth of bytes, at the end, and when asked.
 */
public class RequestProgressListener {
    private final Handler handler;
    private final GraphRequest request;
    private final long maxProgress;
    private long progress;
    /**
     * The byte total at the last report; the next threshold is measured from this value.
     */
    private long lastReported;

    /** A null handler reports on the writing thread. */
    public RequestProgressListener(Handler handler, GraphRequest request, long maxProgress) {
        this.handler = handler;
        this.request = request;
        this.maxProgress = maxProgress;
    }

    void addProgress(long size) {
        progress += size;
        // Example with a threshold of 8192: after 4096 bytes there is no report, and after 8192
        // bytes there is one. After that, the next report comes at 16384 or at maxProgress,
        // whichever is reached first.
        if (progress >= lastReported + SdkSettings.getProgressThreshold() || progress >= maxProgress) {
            reportProgress();
        }
    }

    void reportProgress() {
        // Reports only when the total has grown since the last report, so a direct call after an
        // automatic report does not repeat it.
        if (progress > lastReported && request.getCallback() instanceof GraphRequest.OnProgressCallback) {
            final GraphRequest.OnProgressCallback callback =
                    (GraphRequest.OnProgressCallback) request.getCallback();
            // Captures the total now, so a posted report shows the value at posting time even if
            // more bytes arrive before it runs.
            final long current = progress;
            if (handler == null) {
                callback.onProgress(current, maxProgress);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(current, maxProgress);
                    }
                });
            }
        }
        // Updated even when the callback cannot take progress, so thresholds keep counting from
        // this point.
        lastReported = progress;
    }
}
