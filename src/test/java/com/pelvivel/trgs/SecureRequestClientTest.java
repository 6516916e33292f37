/*
 * Tests SecureRequestClient against a local RequestServer stub built with the same RequestCipher
 * key. It covers a string round trip, the two response decoders, how a payload is signed and split
 * into packets, and the errors for a mismatched key and an unparsable answer. Each test gets a
 * fresh server and client, and the server is closed after it.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.*;

import com.pelvivel.trgs.stub.RequestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecureRequestClientTest {
    /**
     * 16 bytes; the server and the client must use the same key for the round trips to succeed.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes();
    private GeekApplication app;
    private RequestServer server;
    private SecureRequestClient client;

    @Before
    public void setUp() throws Exception {
        app = (GeekApplication) RuntimeEnvironment.getApplication();
        server = new RequestServer(new RequestCipher(KEY));
        client = new SecureRequestClient(app, new RequestCipher(KEY));
        client.setUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void decryptStringRoundTripsThroughServer() throws Exception {
        // Mixes non-ASCII and ASCII text with a separator, so any loss in encoding would show as a
        // mismatch.
        assertEquals("清理 cleaner|1", client.decryptString("清理 cleaner|1"));
    }

    @Test
    public void decodesV1AndV2Answers() throws Exception {
        long before = System.currentTimeMillis();
        for (ResponseData data : new ResponseData[]{client.decodeResponseV1(), client.decodeResponseV2()}) {
            assertEquals(0, data.getCode());
            long time = Long.parseLong(data.getMessage());
            // The message parses as a millisecond timestamp, so it must fall between the time
            // taken before the calls and now.
            assertTrue(time >= before && time <= System.currentTimeMillis());
        }
    }

    @Test
    public void encodePayloadSignsIdAndDataAndPacks() throws Exception {
        DeviceModule device = (DeviceModule) app.getService("ads_module");
        byte[] data = {1, 2, 3};
        List<Packet> packets = client.encodePayload(data);
        byte[] id = device.getRequestId();
        // The expected sign is SHA-256 over the request id followed by the data. The id is read
        // after encodePayload, so the check relies on it being the id the payload used.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(id);
        byte[] sign = digest.digest(data);
        assertArrayEquals(sign, device.getSignHolder().getSign());
        // The packets come in order: sign, id, then data.
        assertEquals(3, packets.size());
        assertArrayEquals(sign, packets.get(0).getData());
        assertArrayEquals(id, packets.get(1).getData());
        assertArrayEquals(data, packets.get(2).getData());
    }

    @Test
    public void serverErrorAndBadAnswersFail() {
        // A key other than the server's makes the request fail with code 400.
        client = new SecureRequestClient(app, new RequestCipher("fedcba9876543210".getBytes()));
        client.setUrl(server.getUrl());
        try {
            client.decryptString("x");
            fail();
        } catch (RequestException e) {
            assertEquals(400, e.getCode());
        }
        try {
            // Parsing needs no server: an answer without a code fails with code 5.
            new ResponseParserV1().parse("no code".getBytes());
            fail();
        } catch (RequestException e) {
            assertEquals(5, e.getCode());
        }
    }
}
