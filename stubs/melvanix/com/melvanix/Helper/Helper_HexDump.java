// Stand-in for the vendor SDK's com.melvanix.Helper.Helper_HexDump: hex text of a number.
package com.melvanix.Helper;

public class Helper_HexDump {
    /** Four upper-case hex digits: (short) 0x1A86 gives "1A86". */
    public static String toHexString(short value) {
        return String.format("%04X", value & 0xFFFF);
    }
}
