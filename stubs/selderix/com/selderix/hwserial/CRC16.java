// Stand-in for the vendor SDK's com.selderix.hwserial.CRC16: the CRC-16/XMODEM checksum of the fiscal storage protocol.
package com.selderix.hwserial;

public class CRC16 {
    /** CRC-16 of len bytes from offset: initial value 0, polynomial poly, most significant bit first, no final XOR. */
    public static short CRC16XModem(byte[] data, int offset, int len, short poly) {
        int crc = 0;
        for (int i = offset; i < offset + len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ (poly & 0xFFFF) : crc << 1;
            }
        }
        return (short) crc;
    }
}
