// Stand-in for the Silion UHF module SDK (not available): byte conversions (big-endian).
package com.silionmodule;

public class Functional {
    public static byte[] Int_To_bytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] short_To_bytes(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static String byte_HexString(byte b) {
        return String.format("%02X", b & 0xFF);
    }
}
