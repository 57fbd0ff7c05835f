// Stand-in for the missing parts of the ixsaria module library (AT50, not available): names a reader command code.
package com.ixsaria.libs.uhf.base;

public class CMD {
    public static String format(byte cmd) {
        return String.format("0x%02X", cmd & 0xFF);
    }
}
