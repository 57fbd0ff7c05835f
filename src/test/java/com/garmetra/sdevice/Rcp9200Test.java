package com.garmetra.sdevice;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.util.Arrays;

/** Reader commands as Rcp9200 puts them into the shared packet: BB, type, code, 2-byte length, payload, 7E, CRC16. */
public class Rcp9200Test {

    @Test
    public void calGpAdcSendsItsPortAndIndex() {
        AsDevicePacket pkt = AsDevicePacket.getInstance();
        new Rcp9200().calGpAdc(pkt, 1, 2);
        assertArrayEquals(new byte[]{1, 2}, Arrays.copyOfRange(pkt.packet, 5, 7));
    }
}
