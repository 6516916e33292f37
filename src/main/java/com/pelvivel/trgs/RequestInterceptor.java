/*
 * An interceptor can read chain.request(), pass a request, possibly a changed one, to proceed, and
 * return or replace the response.
 */
package com.pelvivel.trgs;

import java.io.IOException;

/** One step on a request's way through an InterceptorChain. */
public interface RequestInterceptor {
    HttpResponse intercept(Chain chain) throws IOException;

    interface Chain {
        HttpRequest request();

        HttpResponse proceed(HttpRequest request) throws IOException;
    }
}
