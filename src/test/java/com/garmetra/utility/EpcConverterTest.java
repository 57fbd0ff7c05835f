package com.garmetra.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Conversions of EpcConverter on plain tag bytes. */
public class EpcConverterTest {

    @Test
    public void aThreeByteValueWithAHighLowerByteReadsAsItsOwnNumber() {
        assertEquals(0x0180FF, EpcConverter.ToInt(new byte[]{0x01, (byte) 0x80, (byte) 0xFF}, 3));
    }
}
