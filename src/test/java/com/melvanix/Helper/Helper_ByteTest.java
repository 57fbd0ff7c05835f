/*
 * Checks UnsignedValue on a short: (short) -1 is 0xFFFF, read as 65535, not -1.
 */
package com.melvanix.Helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Byte helpers of the reader protocol. */
public class Helper_ByteTest {

    @Test
    public void aShortReadUnsignedKeepsBothItsBytes() {
        assertEquals(0x1234, Helper_Byte.UnsignedValue((short) 0x1234));
        assertEquals(65535, Helper_Byte.UnsignedValue((short) -1));
    }
}
