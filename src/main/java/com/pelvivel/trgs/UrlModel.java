/*
 * Holds one url string for url-based loaders.
 */
package com.pelvivel.trgs;

/** A model that is a url. */
public class UrlModel {
    private final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
