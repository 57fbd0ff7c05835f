// Stand-in for the Zebra scanner-control SDK (not available): a scanner found.
package com.zebra.scannercontrol;

public class DCSScannerInfo {
    private final int scannerId;
    private final String scannerName;

    public DCSScannerInfo(int scannerId, String scannerName) {
        this.scannerId = scannerId;
        this.scannerName = scannerName;
    }

    public int getScannerID() {
        return scannerId;
    }

    public String getScannerName() {
        return scannerName;
    }

    /**
     * The id as text here, not the hardware serial.
     */
    public String getScannerHWSerialNumber() {
        return String.valueOf(scannerId);
    }
}
