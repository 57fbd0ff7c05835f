/*
 * Checks two AsDeviceLib helpers: hex text of a byte array in reversed byte order, and reading a
 * bit field out of an int.
 */
package com.garmetra.sdevice;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Conversions of AsDeviceLib on plain reader values. */
public class AsDeviceLibTest {

    @Test
    public void reverseByte2strKeepsEveryByte() {
        assertEquals("0302A1", AsDeviceLib.reverseByte2str(new byte[]{(byte) 0xA1, 0x02, 0x03}));
    }

    @Test
    public void getPartialBitsReadsTheTopByteUnsigned() throws AsDeviceException {
        // 0xF0000000 is negative as an int, but the 8 bits from bit 24 must come back as 240, not
        // as a sign-extended value.
        assertEquals(0xF0, AsDeviceLib.getPartialBits(0xF0000000, 24, 8));
    }
}
