/*
 * Opens a read-only ParcelFileDescriptor for a Uri through the context's ContentResolver. The
 * fetch is identified by the Uri's string form.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Opens a file or content Uri for reading through the ContentResolver. */
public class UriFileDescriptorFetcher extends FileDescriptorFetcher {
    private final Context context;
    private final Uri uri;

    public UriFileDescriptorFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    protected ParcelFileDescriptor open() throws IOException {
        return context.getContentResolver().openFileDescriptor(uri, "r");
    }

    @Override
    public String getId() {
        // Fetchers for equal Uri strings share one id.
        return uri.toString();
    }
}
