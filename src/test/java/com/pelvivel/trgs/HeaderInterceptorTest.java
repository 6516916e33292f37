/*
 * Runs an InterceptorChain holding one HeaderInterceptor against a loopback socket server, and
 * checks the request line, the configured header and the User-Agent as they arrive on the wire.
 * The server thread reads header lines up to the blank line, answers 201 with the body hi, closes
 * the connection, and releases the semaphore after each close. The test waits on that semaphore
 * before the POST, so the connection kept in ConnectionAllocation is known to be closed when the
 * chain next uses it.
 */
package com.pelvivel.trgs;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import org.junit.Test;

public class HeaderInterceptorTest {
    @Test(timeout = 10000)
    public void sendsConfiguredHeadersAndReopensClosedConnectionForPost() throws Exception {
        // Port 0 picks a free port; the loopback address keeps the server local, with a backlog of
        // 5.
        final ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        // accept gives up after five seconds, which ends the thread through its catch if no
        // request comes.
        server.setSoTimeout(5000);
        final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
        final Semaphore closed = new Semaphore(0);
        new Thread(() -> {
            for (int i = 0; i < 2; i++) { // one request per connection, then it closes
                try (Socket s = server.accept()) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    for (String line = r.readLine(); !line.isEmpty(); line = r.readLine()) {
                        seen.add(line);
                    }
                    // Content-Length 2 matches the two-byte body hi, so the client reads exactly
                    // the body before the server closes.
                    s.getOutputStream().write("HTTP/1.1 201 Created\r\nContent-Length: 2\r\n\r\nhi".getBytes(ISO_8859_1));
                } catch (Exception e) {
                    return;
                }
                closed.release();
            }
        }).start();
        String base = "http://127.0.0.1:" + server.getLocalPort();
        ConnectionAllocation allocation = new ConnectionAllocation("127.0.0.1", server.getLocalPort());
        // Starting the chain at index 0 makes HeaderInterceptor the first and only interceptor to
        // run.
        List<RequestInterceptor> interceptors = Collections.<RequestInterceptor>singletonList(
                new HeaderInterceptor(new ClientConfig().header("X-Token", "abc")));

        HttpRequest request = new HttpRequest("GET", new URL(base + "/a"));
        HttpResponse get = new InterceptorChain(interceptors, 0, request, allocation, null, null).proceed(request);
        assertEquals(201, get.code);
        assertEquals("hi", get.body);
        assertTrue(seen.contains("GET /a HTTP/1.1"));
        assertTrue(seen.contains("X-Token: abc"));
        assertTrue(seen.contains("User-Agent: " + UserAgent.userAgent()));

        // The server closed the kept connection: POST's extensive check opens a new one.
        closed.acquire();
        HttpRequest post = new HttpRequest("POST", new URL(base + "/b"));
        assertEquals("hi", new InterceptorChain(interceptors, 0, post, allocation, null, null).proceed(post).body);
        assertTrue(seen.contains("POST /b HTTP/1.1"));
        // Closing the server ends any accept that is still waiting.
        server.close();
    }
}
