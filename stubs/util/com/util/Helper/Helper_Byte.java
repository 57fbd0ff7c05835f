// Stand-in for the vendor SDK's com.util.Helper.Helper_Byte: a 16-bit word read from a byte array.
package com.util.Helper;

public class Helper_Byte {
    /** Two bytes from offset, high byte first. */
    public static short byte2Short(byte[] b, int offset) {
        return (short) (((b[offset] & 0xFF) << 8) | (b[offset + 1] & 0xFF));
    }
}
