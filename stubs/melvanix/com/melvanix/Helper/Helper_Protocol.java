// Stand-in for the vendor SDK's com.melvanix.Helper.Helper_Protocol: the byte-order and CRC rules of the reader frames (big-endian on the wire).
package com.melvanix.Helper;

import java.util.Arrays;

public class Helper_Protocol {
    /** The CRC-16 (polynomial 0x8005) of the first len bytes, high byte first. */
    public static byte[] CRC16_8005(byte[] data, int len) {
        return CRC16.getCrc(Arrays.copyOf(data, len));
    }

    public static boolean EqualsByteArray(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    /** A reversed copy; the array given is left as it is. */
    public static byte[] Reverse(byte[] data) {
        byte[] ret = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            ret[i] = data[data.length - 1 - i];
        }
        return ret;
    }

    /** Two bytes from offset, high byte first: {0x01, 0x02} gives 258. */
    public static int U16BytesToInt(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    /** Four bytes from offset, high byte first. */
    public static int ReverseU32BytesToInt(byte[] data, int offset) {
        int ret = 0;
        for (int i = 0; i < 4; i++) {
            ret = (ret << 8) | (data[offset + i] & 0xFF);
        }
        return ret;
    }

    /** The low 16 bits, high byte first. */
    public static byte[] ReverseIntToU16Bytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** The low 32 bits, high byte first. */
    public static byte[] ReverseLongToU32Bytes(long value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** The low 16 bits as four hex digits: 32 gives "0020". */
    public static String GetHexStringByUInt16(int value) {
        return String.format("%04X", value & 0xFFFF);
    }
}
