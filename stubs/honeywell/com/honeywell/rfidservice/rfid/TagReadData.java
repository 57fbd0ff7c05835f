// Stand-in for the Honeywell RFID service SDK (not available): one tag read.
package com.honeywell.rfidservice.rfid;

public class TagReadData {
    private final String epc;
    private final int rssi;

    public TagReadData(String epc, int rssi) {
        this.epc = epc;
        this.rssi = rssi;
    }

    public String getEpcHexStr() {
        return epc;
    }

    public int getRssi() {
        return rssi;
    }
}
