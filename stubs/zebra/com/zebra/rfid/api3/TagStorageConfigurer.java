// Stand-in for the Zebra RFID API3 SDK (not available): applies tag storage settings to a reader by id.
package com.zebra.rfid.api3;

public class TagStorageConfigurer {
    public static void applyTagStorageSettings(int readerId, TagStorageSettings settings) {
    }
}
