package com.melvanix.Models;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A 6C tag report: EPC length, EPC, PC, antenna, then tagged optional fields. */
public class Tag_ModelTest {

    @Test
    public void aPhaseOfHalfTheScaleIsPiRadians() throws Exception {
        byte[] report = {0x00, 0x02, (byte) 0xE2, 0x00, 0x30, 0x00, 0x01, 10, 64};

        Tag_Model tag = new Tag_Model(report, 0);

        assertEquals("E200", tag._EPC);
        assertEquals(Math.PI, tag._Phase, 1e-9);
    }
}
