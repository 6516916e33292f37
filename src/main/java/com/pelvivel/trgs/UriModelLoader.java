/*
 * Chooses a fetcher by scheme and returns null when nothing matches. Asset paths go to the
 * subclass with the prefix stripped, other file and content Uris go to it whole, and web Uris
 * become a UrlModel for the url loader. Only the url loader receives width and height.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.net.Uri;

/**
 * Loads file and content Uris with the subclass's fetchers, asset paths under
 * file:///android_asset/ as assets, and http(s) Uris with the url loader.
 */
public abstract class UriModelLoader<T> implements ModelLoader<Uri, T> {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final Context context;
    private final ModelLoader<UrlModel, T> urlLoader;

    public UriModelLoader(Context context, ModelLoader<UrlModel, T> urlLoader) {
        this.context = context;
        this.urlLoader = urlLoader;
    }

    @Override
    public DataFetcher<T> getResourceFetcher(Uri model, int width, int height) {
        String scheme = model.getScheme();
        // String.equals is case-sensitive and a null scheme matches nothing, so a relative Uri or
        // an upper-case scheme falls through to null.
        if ("file".equals(scheme) || "content".equals(scheme)) {
            String uri = model.toString();
            return uri.startsWith(ASSET_PREFIX)
                    ? buildAssetFetcher(context, uri.substring(ASSET_PREFIX.length()))
                    : buildUriFetcher(context, model);
        }
        if (urlLoader != null && ("http".equals(scheme) || "https".equals(scheme))) {
            return urlLoader.getResourceFetcher(new UrlModel(model.toString()), width, height);
        }
        // Callers must handle null here: an unknown or missing scheme, or a web Uri when no url
        // loader was given.
        return null;
    }

    protected abstract DataFetcher<T> buildUriFetcher(Context context, Uri uri);

    protected abstract DataFetcher<T> buildAssetFetcher(Context context, String asset);
}
