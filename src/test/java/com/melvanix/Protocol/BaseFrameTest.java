/*
 * Checks that a frame written by GetByteData and parsed back by the BaseFrame constructor keeps
 * its length, data and control word, and that CheckCRC catches a changed byte.
 */
package com.melvanix.Protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The reader frame: 0xAA, control word, data length high byte first, data, CRC-16 of all but the head. */
public class BaseFrameTest {

    @Test
    public void aFrameReadBackKeepsItsLengthDataAndChecksum() {
        BaseFrame frame = new BaseFrame();
        frame._CW = new ControlWord((byte) 0x10, "0010", "0", "0");
        // 300 bytes of data need both length bytes; the last byte marks the end of the data.
        frame._Data = new byte[300];
        frame._Data[299] = 0x5A;
        frame._Data_Len = 300;

        byte[] bytes = frame.GetByteData(false);
        // The length 300 is 0x012C, written as 0x01 then 0x2C.
        assertArrayEquals(new byte[]{(byte) 0xAA, 0x02, 0x10, 0x01, 0x2C}, java.util.Arrays.copyOf(bytes, 5));
        assertEquals(5 + 300 + 2, bytes.length);

        BaseFrame read = new BaseFrame(bytes);
        assertEquals(300, read._Data_Len);
        assertEquals(0x5A, read._Data[299]);
        assertEquals("0010", read._CW._CW_8_11);
        assertTrue(read.CheckCRC());

        // Flipping one bit inside the data makes the stored CRC no longer match.
        bytes[100] ^= 1;
        assertFalse(new BaseFrame(bytes).CheckCRC());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aSixBReadWhoseAntennaIsNoNumberBuildsNoFrame() {
        new Frame_0010_40("A|0|8");
    }
}
