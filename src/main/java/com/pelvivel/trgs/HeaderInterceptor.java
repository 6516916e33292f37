/*
 * Builds a codec for the request from the shared ClientConfig and the chain's stream allocation,
 * then proceeds down the chain with that codec and the allocation's connection.
 */
package com.pelvivel.trgs;

import java.io.IOException;

public final class HeaderInterceptor implements RequestInterceptor {
    public final ClientConfig headers;

    public HeaderInterceptor(ClientConfig headers) {
        this.headers = headers;
    }

    @Override
    public HttpResponse intercept(RequestInterceptor.Chain chain) throws IOException {
        InterceptorChain realChain = (InterceptorChain) chain;
        HttpRequest request = realChain.request();
        ConnectionAllocation streamAllocation = realChain.streamAllocation();

        // Any method other than GET, such as POST, asks newCodec for extensive health checks.
        boolean doExtensiveHealthChecks = !request.method().equals("GET");

        return realChain.proceed(request, streamAllocation,
                streamAllocation.newCodec(headers, doExtensiveHealthChecks), streamAllocation.connection());
    }
}
