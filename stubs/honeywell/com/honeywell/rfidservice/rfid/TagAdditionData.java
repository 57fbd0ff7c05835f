// Stand-in for the Honeywell RFID service SDK (not available): what to read besides the EPC.
package com.honeywell.rfidservice.rfid;

public class TagAdditionData {
    private final String name;

    private TagAdditionData(String name) {
        this.name = name;
    }

    public static TagAdditionData get(String name) {
        return new TagAdditionData(name);
    }
}
