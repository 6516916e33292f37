/*
 * Immutable pair of a packet type and its bytes, as PacketCoder builds them.
 */
package com.pelvivel.trgs;

/**
 * One piece of a packed request: the header (the signature) or a payload part.
 */
public class Packet {
    /**
     * PacketCoder.pack puts exactly one header first, before all payload packets.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_PAYLOAD = 1;
    private final int type;
    private final byte[] data;

    public Packet(int type, byte[] data) {
        this.type = type;
        // Stored as given; the array is shared with whoever built the packet.
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
