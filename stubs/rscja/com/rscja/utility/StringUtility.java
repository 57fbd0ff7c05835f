// Stand-in for the Chainway (rscja) device SDK (not available): hex text of bytes.
package com.rscja.utility;

public class StringUtility {
    public static final String TAG = "DeviceAPI_";

    /** Upper-case hex of the first len bytes, no separator. */
    public static String bytes2HexString2(byte[] data, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    public static String bytes2HexString(byte[] data) {
        return data == null ? "" : bytes2HexString2(data, data.length);
    }

    public static String bytesHexString(byte[] data, int len) {
        return bytes2HexString2(data, len);
    }

    /** Upper-case hex of the low byte of the first len chars. */
    public static String chars2HexString(char[] data, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] hexString2Bytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
