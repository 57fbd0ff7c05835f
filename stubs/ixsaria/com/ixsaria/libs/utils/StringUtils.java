// Stand-in for the missing parts of the ixsaria module library (AT50, not available).
package com.ixsaria.libs.utils;

public class StringUtils {
    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b & 0xFF));
        return hex.toString();
    }
}
