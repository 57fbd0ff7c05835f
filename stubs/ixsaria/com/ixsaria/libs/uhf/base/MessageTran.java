// Stand-in for the missing parts of the ixsaria module library (AT50, not available): one reply frame of the UHF module.
package com.ixsaria.libs.uhf.base;

import com.ixsaria.libs.base.MessageBase;

import java.util.Arrays;

/** A frame as the dispatcher cuts it: head (0xA0), length of what follows, address, command, data, checksum. */
public class MessageTran extends MessageBase {
    private final byte[] packet;

    public MessageTran(byte[] packet) {
        this.packet = packet;
    }

    public byte getPacketType() {
        return packet[0];
    }

    public byte getCmd() {
        return packet[3];
    }

    public byte[] getAryData() {
        return Arrays.copyOfRange(packet, 4, packet.length - 1);
    }
}
