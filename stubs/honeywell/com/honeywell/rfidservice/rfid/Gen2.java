// Stand-in for the Honeywell RFID service SDK (not available).
package com.honeywell.rfidservice.rfid;

public class Gen2 {
    public enum Session {
        Session0, Session1, Session2, Session3
    }
}
