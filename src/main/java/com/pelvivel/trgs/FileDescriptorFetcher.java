/*
 * Subclasses supply open and getId. loadData keeps the opened descriptor so that cleanup can close
 * it, and cancel does nothing.
 */
package com.pelvivel.trgs;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** A fetcher of a file descriptor, which it closes on cleanup. */
public abstract class FileDescriptorFetcher implements DataFetcher<ParcelFileDescriptor> {
    private ParcelFileDescriptor data;

    protected abstract ParcelFileDescriptor open() throws IOException;

    @Override
    public ParcelFileDescriptor loadData() throws IOException {
        data = open();
        // Kept in a field because cleanup runs later and has no other way to reach the descriptor.
        return data;
    }

    @Override
    public void cleanup() {
        try {
            // The field is null when loadData never ran or open threw, so cleanup then does
            // nothing. Close failures are swallowed.
            if (data != null) {
                data.close();
            }
        } catch (IOException ignored) {
            // Nothing to release.
        }
    }

    @Override
    public void cancel() {
        // Opening a descriptor can't be cancelled.
    }
}
