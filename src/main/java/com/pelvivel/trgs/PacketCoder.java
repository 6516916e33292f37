/*
 * Gathers request parts in order, then signs and packs them. Call reset before building a new
 * request, because parts stay in the list until then.
 */
package com.pelvivel.trgs;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the parts of a request, signs them (SHA-256 over the parts in order) and packs them
 * as a header packet with the signature followed by one payload packet a part.
 */
public class PacketCoder {
    private final List<byte[]> parts = new ArrayList<>();

    public void reset() {
        parts.clear();
    }

    public void append(byte[] data) {
        parts.add(data);
    }

    /**
     * Hashes the parts in append order, so reordering the same parts changes the signature. Each
     * call starts a new digest, so calling it again gives the same result.
     */
    public byte[] sign() throws RequestException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            // Wraps a missing SHA-256 provider as code 5, the client's parse-failure code.
            throw new RequestException(5, e.getMessage());
        }
    }

    public List<Packet> pack() throws RequestException {
        List<Packet> packets = new ArrayList<>();
        // Signs before adding the payloads, so the header always sits at index 0 and the payloads
        // follow in append order.
        packets.add(new Packet(Packet.TYPE_HEADER, sign()));
        for (byte[] part : parts) {
            packets.add(new Packet(Packet.TYPE_PAYLOAD, part));
        }
        return packets;
    }
}
