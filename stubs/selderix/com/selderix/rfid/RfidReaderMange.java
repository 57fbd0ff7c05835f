// Stand-in for the vendor SDK's com.selderix.rfid.RfidReaderMange: the grip's RFID module manager; no grip is attached here, so no state, battery or version is ever reported and the model is empty.
package com.selderix.rfid;

import android.content.Context;

public class RfidReaderMange {
    private static RfidReaderMange instance;

    public static synchronized RfidReaderMange getInstance() {
        if (instance == null) {
            instance = new RfidReaderMange();
        }
        return instance;
    }

    public void setEnableLog(boolean enable) {
    }

    public void initialize(Context context) {
    }

    public void startMonitorModuleInfo(RfidReaderMangeModuleInfoCallBack callBack) {
    }

    public void enableRFIDModule() {
    }

    public void disableRFIDModule() {
    }

    public String getRfidModel() {
        return "";
    }

    public void rebootModule() {
    }

    public void getModuleVersion(RfidModuleVersionInfoCallBack callBack) {
    }

    public void release() {
    }
}
