// Stand-in for the missing parts of the ixsaria module library (AT50, not available).
package com.ixsaria.libs.uhf.base;

public class StringTool {
    /** The bytes from start, count of them, as upper-case hex. */
    public static String byteArrayToString(byte[] bytes, int start, int count) {
        StringBuilder hex = new StringBuilder();
        for (int i = start; i < start + count && i < bytes.length; i++) hex.append(String.format("%02X", bytes[i] & 0xFF));
        return hex.toString();
    }
}
