// Stand-in for the app's request server, which is not here: an HTTP server on 127.0.0.1 for tests.
package com.pelvivel.trgs.stub;

import com.pelvivel.trgs.BaseRequestClient;
import com.pelvivel.trgs.RequestCipher;
import com.pelvivel.trgs.RequestException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Decrypts each posted request with the cipher and answers it encrypted: a PLAIN request with its
 * own string, a V1 or V2 request with code 0 and the server's time in that format. A request it
 * cannot read gets HTTP 400. Runs on an ephemeral port until closed.
 */
public class RequestServer implements Closeable {
    private final RequestCipher cipher;
    private final HttpServer server;

    public RequestServer(RequestCipher cipher) throws IOException {
        this.cipher = cipher;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = HttpURLConnection.HTTP_OK;
        byte[] body;
        try {
            body = cipher.encrypt(answer(cipher.decrypt(BaseRequestClient.readAll(exchange.getRequestBody()))));
        } catch (RequestException e) {
            status = HttpURLConnection.HTTP_BAD_REQUEST;
            body = e.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private byte[] answer(byte[] request) throws RequestException {
        long time = System.currentTimeMillis();
        switch (request.length == 0 ? -1 : request[0]) {
            case RequestCipher.PLAIN:
                return Arrays.copyOfRange(request, 1, request.length);
            case RequestCipher.V1:
                return ("0|" + time).getBytes(StandardCharsets.UTF_8);
            case RequestCipher.V2:
                return ("{\"code\":0,\"message\":\"" + time + "\"}").getBytes(StandardCharsets.UTF_8);
            default:
                throw new RequestException(HttpURLConnection.HTTP_BAD_REQUEST, "unknown request");
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
