/*
 * POSTs raw bytes over HttpURLConnection to the URL a subclass gives, and passes the response body
 * through the RequestCipher. The request bytes are written exactly as given; only the answer goes
 * through the cipher. Every failure to connect, write or read is logged and becomes a
 * RequestException with CODE_IO.
 */
package com.pelvivel.trgs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts encrypted requests to the client's url and decrypts the answers.
 */
public abstract class BaseRequestClient {
    /** The code of a request that could not be sent or read. */
    public static final int CODE_IO = 4;
    /**
     * Used for both the connect and each read, so a stalled call fails after 15 s of connecting or
     * 15 s without data while reading.
     */
    private static final int TIMEOUT_MS = 15000;

    protected final BaseApplication application;
    private final RequestCipher cipher;

    public BaseRequestClient(BaseApplication application, RequestCipher cipher) {
        this.application = application;
        this.cipher = cipher;
    }

    protected abstract String getUrl();

    /**
     * Sends the request and returns the decrypted answer. An answer other than HTTP 200 fails
     * with its status as the code.
     */
    public byte[] execute(byte[] request) throws RequestException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream out = connection.getOutputStream();
            out.write(request);
            out.close();
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new RequestException(status, "HTTP " + status);
            }
            return cipher.decrypt(readAll(connection.getInputStream()));
        } catch (IOException e) {
            LogUtil.logException(e);
            // String.valueOf turns a null message into the text "null" rather than a null string.
            throw new RequestException(CODE_IO, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                // Runs on every path, including the non-200 throw, releasing the connection.
                connection.disconnect();
            }
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // Closes the stream it was given once it is drained; an empty stream yields an empty
        // array.
        in.close();
        return out.toByteArray();
    }
}
