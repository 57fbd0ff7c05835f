// Stand-in for the Zebra RFID API3 SDK (not available): the reader's event senders MultiTagLocate calls back.
package com.zebra.rfid.api3;

public class Events {
    public void notifyReadEventSchedule() {
    }
}
