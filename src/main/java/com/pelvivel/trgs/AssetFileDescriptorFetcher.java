/*
 * Opens the asset at path as a ParcelFileDescriptor through the asset manager and uses the same
 * path as its id. openFd works only on assets stored uncompressed, and any failure surfaces as an
 * IOException.
 */
package com.pelvivel.trgs;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Opens an asset's file descriptor. */
public class AssetFileDescriptorFetcher extends FileDescriptorFetcher {
    private final AssetManager assets;
    private final String path;

    public AssetFileDescriptorFetcher(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    protected ParcelFileDescriptor open() throws IOException {
        return assets.openFd(path).getParcelFileDescriptor();
    }

    @Override
    public String getId() {
        return path;
    }
}
