/*
 * An immutable pair. The method string is stored as given, without checking it against HTTP's
 * method names.
 */
package com.pelvivel.trgs;

import java.net.URL;

/** A request without a body: its method and url. */
public final class HttpRequest {
    private final String method;
    private final URL url;

    public HttpRequest(String method, URL url) {
        this.method = method;
        this.url = url;
    }

    public String method() {
        return method;
    }

    public URL url() {
        return url;
    }
}
