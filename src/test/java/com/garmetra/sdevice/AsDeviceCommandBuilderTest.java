/*
 * Checks that the two auto-read start commands place their arguments in the payload in the order
 * the reader expects. The 16-bit timeout is written high byte first, after a leading 0x02 byte.
 */
package com.garmetra.sdevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

/** Reader commands as AsDeviceCommandBuilder frames them: BB, type, code, 2-byte length, payload, 7E, CRC16. */
public class AsDeviceCommandBuilderTest {

    /**
     * Cuts the payload out of a whole frame. Five bytes come before it (BB, type, code and two
     * length bytes) and three after it (7E and the two CRC bytes), so a three-byte payload sits in
     * an eleven-byte frame.
     */
    private static byte[] payload(byte[] packet) {
        return Arrays.copyOfRange(packet, 5, packet.length - 3);
    }

    @Test
    public void startAutoReadCarriesItsTimeout() {
        // The timeout 0x0102 comes out as 0x01 then 0x02, high byte first.
        byte[] packet = new AsDeviceCommandBuilder().StartAutoRead(0x0102);
        assertEquals(0x27, packet[2]);
        assertArrayEquals(new byte[]{0x02, 0x01, 0x02}, payload(packet));
    }

    @Test
    public void startAutoRead2CarriesTotalTimeIntervalAndTimeout() {
        // The total time and the interval are copied as single bytes, ahead of the timeout.
        byte[] packet = new AsDeviceCommandBuilder().StartAutoRead2((byte) 10, (byte) 3, 0x0203);
        assertEquals(0x36, packet[2]);
        assertArrayEquals(new byte[]{0x02, 10, 3, 0x02, 0x03}, payload(packet));
    }
}
