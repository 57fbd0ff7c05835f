// Stand-in for the payne UHF reader SDK (not available): one tag read.
package com.payne.reader.bean.receive;

public class InventoryTag {
    private final String epc;
    private final int rssi;

    public InventoryTag(String epc, int rssi) {
        this.epc = epc;
        this.rssi = rssi;
    }

    public String getEpc() {
        return epc;
    }

    public int getRssi() {
        return rssi;
    }
}
