// Stand-in for the Seuic (AutoID9) device SDK (not available): one tag read.
package com.seuic.uhf;

public class EPC {
    private final String id;
    public int rssi;

    public EPC(String id, int rssi) {
        this.id = id;
        this.rssi = rssi;
    }

    public String getId() {
        return id;
    }
}
