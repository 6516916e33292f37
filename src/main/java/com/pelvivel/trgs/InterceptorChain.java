/*
 * Runs a request through a list of interceptors, handing each one a fresh chain placed one step
 * further along. Once the index passes the end of the list, the codec the chain carries performs
 * the exchange. Every chain is immutable, so an interceptor may call proceed with a different
 * request, allocation, codec or socket, and only the chains after it see those values.
 */
package com.pelvivel.trgs;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

/**
 * Hands the request to each interceptor in turn; past the last one the chain itself does the
 * exchange through the codec that an interceptor made.
 */
public final class InterceptorChain implements RequestInterceptor.Chain {
    private final List<RequestInterceptor> interceptors;
    /**
     * Position of the next interceptor to run; a chain whose index equals the list size goes
     * straight to the codec.
     */
    private final int index;
    private final HttpRequest request;
    private final ConnectionAllocation streamAllocation;
    private final ConnectionAllocation.Codec codec;
    private final Socket connection;

    public InterceptorChain(List<RequestInterceptor> interceptors, int index, HttpRequest request,
            ConnectionAllocation streamAllocation, ConnectionAllocation.Codec codec, Socket connection) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.streamAllocation = streamAllocation;
        this.codec = codec;
        this.connection = connection;
    }

    @Override
    public HttpRequest request() {
        return request;
    }

    public ConnectionAllocation streamAllocation() {
        return streamAllocation;
    }

    @Override
    public HttpResponse proceed(HttpRequest request) throws IOException {
        return proceed(request, streamAllocation, codec, connection);
    }

    public HttpResponse proceed(HttpRequest request, ConnectionAllocation streamAllocation,
            ConnectionAllocation.Codec codec, Socket connection) throws IOException {
        // Example: with two interceptors, chain 0 calls the first with chain 1, chain 1 calls the
        // second with chain 2, and chain 2's proceed reaches codec.exchange, so the codec must be
        // set by then.
        if (index < interceptors.size()) {
            return interceptors.get(index).intercept(new InterceptorChain(
                    interceptors, index + 1, request, streamAllocation, codec, connection));
        }
        return codec.exchange(request);
    }
}
