/*
 * Round-trips a short through Converter's byte writer and reader to check that both use the same
 * little-endian order.
 */
package com.ixsaria.libs.uhf.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Conversions of Converter on plain reader values. */
public class ConverterTest {

    @Test
    public void aShortWrittenLittleEndianReadsBackAsTheSameShort() {
        byte[] b = Converter.getBytes((short) 0x0102, Converter.LITTLE_ENDIAN);
        assertEquals(0x0102, Converter.byteToShort(b, Converter.LITTLE_ENDIAN));
    }
}
