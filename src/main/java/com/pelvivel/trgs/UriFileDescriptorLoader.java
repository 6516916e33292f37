/*
 * Model loader that opens a ParcelFileDescriptor for a Uri, supplying the base class with a
 * UriFileDescriptorFetcher for a uri and an AssetFileDescriptorFetcher for an asset path, plus a
 * UrlModel loader.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class UriFileDescriptorLoader extends UriModelLoader<ParcelFileDescriptor> implements FileDescriptorModelLoader<Uri> {

    /**
     * Factory for {@link UriFileDescriptorLoader UriFileDescriptorLoaders}.
     */
    public static class Factory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(Context context, LoaderFactories factories) {
            // Each build asks the registered factories for a UrlModel to ParcelFileDescriptor
            // loader; teardown has nothing to release.
            return new UriFileDescriptorLoader(context, factories.buildModelLoader(UrlModel.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public UriFileDescriptorLoader(Context context, ModelLoader<UrlModel, ParcelFileDescriptor> urlLoader) {
        super(context, urlLoader);
    }

    @Override
    protected DataFetcher<ParcelFileDescriptor> buildUriFetcher(Context context, Uri uri) {
        return new UriFileDescriptorFetcher(context, uri);
    }

    @Override
    protected DataFetcher<ParcelFileDescriptor> buildAssetFetcher(Context context, String asset) {
        return new AssetFileDescriptorFetcher(context.getApplicationContext().getAssets(), asset);
    }
}
