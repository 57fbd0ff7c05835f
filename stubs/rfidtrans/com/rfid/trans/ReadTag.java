// Stand-in for the Vanch UHF reader SDK (rfid.trans, not available): one tag read.
package com.rfid.trans;

public class ReadTag {
    public String epcId;
    public String memId;
    public int rssi;
}
