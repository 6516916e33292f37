/*
 * Keeps one raw socket and one buffered input stream over it, and replaces both together whenever
 * a new socket opens. newCodec can first probe the kept socket, then wraps its streams in a Codec
 * that writes a hand-built HTTP/1.1 head and parses the status, headers and body. Every codec
 * reads through the same buffered stream, so bytes one exchange leaves unread remain for the next.
 */
package com.pelvivel.trgs;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The connection to one host and port: opened when first needed, then kept for the next requests.
 */
public final class ConnectionAllocation {
    private final String host;
    private final int port;
    private Socket socket;
    private BufferedInputStream in;

    public ConnectionAllocation(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public Socket connection() throws IOException {
        // isClosed reports only a local close, so a socket the peer dropped still passes here.
        if (socket == null || socket.isClosed()) {
            socket = new Socket(host, port);
            in = new BufferedInputStream(socket.getInputStream());
        }
        return socket;
    }

    /**
     * A codec over the connection. The extensive check also finds a kept connection that the peer
     * has closed meanwhile, and opens a new one in its place.
     */
    public Codec newCodec(ClientConfig config, boolean doExtensiveHealthChecks) throws IOException {
        if (doExtensiveHealthChecks && socket != null && !socket.isClosed() && peerClosed()) {
            socket.close();
        }
        Socket connection = connection();
        return new Codec(config.headers, in, connection.getOutputStream());
    }

    private boolean peerClosed() throws IOException {
        // Marking lets reset push back a byte the probe happens to read, so the next response
        // loses nothing.
        in.mark(1);
        // A 1 ms timeout turns the read into a near non-blocking probe: a timeout means open and
        // idle, -1 means the peer closed.
        socket.setSoTimeout(1);
        try {
            return in.read() == -1;
        } catch (SocketTimeoutException stillOpen) {
            return false;
        } finally {
            // 0 restores reads with no timeout for the exchanges that follow.
            socket.setSoTimeout(0);
            in.reset();
        }
    }

    /** Writes an HTTP/1.1 request with the configured headers and reads the response back. */
    public static final class Codec {
        private final Map<String, String> headers;
        private final InputStream in;
        private final OutputStream out;

        Codec(Map<String, String> headers, InputStream in, OutputStream out) {
            this.headers = headers;
            this.in = in;
            this.out = out;
        }

        public HttpResponse exchange(HttpRequest request) throws IOException {
            // getFile includes the query: path /a?b=1 on authority host:8080 gives "GET /a?b=1
            // HTTP/1.1" and "Host: host:8080".
            String path = request.url().getFile();
            StringBuilder head = new StringBuilder(request.method()).append(' ')
                    .append(path.isEmpty() ? "/" : path).append(" HTTP/1.1\r\nHost: ")
                    .append(request.url().getAuthority()).append("\r\n");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            // The blank line ends the head; ISO-8859-1 maps each char to one byte.
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            out.flush();

            // A limit of 3 keeps a reason phrase with spaces in one part: "HTTP/1.1 404 Not Found"
            // puts "404" at index 1.
            String[] status = readLine().split(" ", 3);
            long length = -1;
            for (String line = readLine(); !line.isEmpty(); line = readLine()) {
                // Matches the header name case-insensitively over its 15 characters, then parses
                // the rest of the line.
                if (line.regionMatches(true, 0, "Content-Length:", 0, 15)) {
                    length = Long.parseLong(line.substring(15).trim());
                }
            }
            // Without a Content-Length the body runs to the end of the stream.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Stops at the declared length or at the end of the stream, whichever comes first, so
            // a short body is returned without error.
            for (int b; (length < 0 || body.size() < length) && (b = in.read()) != -1; ) {
                body.write(b);
            }
            return new HttpResponse(Integer.parseInt(status[1]), body.toString("UTF-8"));
        }

        private String readLine() throws IOException {
            StringBuilder line = new StringBuilder();
            for (int b; (b = in.read()) != '\n'; ) {
                if (b == -1) {
                    throw new EOFException("connection closed before the response ended");
                }
                if (b != '\r') {
                    // Each byte becomes one char, as in ISO-8859-1; carriage returns are dropped,
                    // so CRLF and a bare LF both end a line.
                    line.append((char) b);
                }
            }
            return line.toString();
        }
    }
}
