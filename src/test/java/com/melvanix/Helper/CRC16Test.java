package com.melvanix.Helper;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The frames' checksum: CRC-16, polynomial 0x8005, initial value 0, high byte first. */
public class CRC16Test {

    @Test
    public void theCheckValueOfTheStandardInputIsFEE8() {
        assertArrayEquals(new byte[]{(byte) 0xFE, (byte) 0xE8}, CRC16.getCrc("123456789".getBytes()));
        // Empty input yields the initial value 0, as two zero bytes.
        assertArrayEquals(new byte[]{0, 0}, CRC16.getCrc(new byte[0]));
    }
}
