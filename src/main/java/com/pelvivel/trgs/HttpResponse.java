/*
 * Immutable; the body is kept as one whole string rather than a stream.
 */
package com.pelvivel.trgs;

/** A response's status code and body. */
public final class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
