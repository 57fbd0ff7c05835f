// Stand-in for the Honeywell barcode SDK (aidc, not available): one barcode decoded.
package com.honeywell.aidc;

public class BarcodeReadEvent {
    private final String data;

    public BarcodeReadEvent(String data) {
        this.data = data;
    }

    public String getBarcodeData() {
        return data;
    }
}
