// Stand-in for the Speedata UHF SDK (not available): one tag read.
package com.speedata.libuhf.bean;

public class SpdInventoryData {
    public String epc;
    public String rssi;

    public SpdInventoryData(String epc, String rssi) {
        this.epc = epc;
        this.rssi = rssi;
    }
}
