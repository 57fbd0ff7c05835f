// Stand-in for the handheld RFID SDK (obrovik usdk, not available): powers the RFID module and connects to it.
package com.obrovik.usdk;

import com.obrovik.usdk.rfid.RfidManager;

public class RFIDSDKManager {
    private static final RFIDSDKManager instance = new RFIDSDKManager();
    private boolean powered;
    private RfidManager rfidManager;

    public static RFIDSDKManager getInstance() {
        return instance;
    }

    public void power(boolean on) {
        powered = on;
    }

    public void enableScanHead(boolean enable) {
    }

    public boolean connect() {
        if (!powered) return false;
        rfidManager = new RfidManager();
        return true;
    }

    public RfidManager getRfidManager() {
        return rfidManager;
    }
}
