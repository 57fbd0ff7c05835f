// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public class ReaderDevice {
    private final String name;
    private final RFIDReader reader;

    ReaderDevice(String name) {
        this.name = name;
        this.reader = new RFIDReader(name);
    }

    public String getName() {
        return name;
    }

    public RFIDReader getRFIDReader() {
        return reader;
    }
}
