// Stand-in for the Zebra RFID API3 SDK (not available): the command channel to a reader by id; no reader is attached to it here, so no inventory runs.
package com.zebra.rfid.api3;

public class ReaderCommands {
    public static void setTagStorageSettings(int readerId, TagStorageSettings settings) {
    }

    public static void setDynamicPowerOptimization(int readerId, DYNAMIC_POWER_OPTIMIZATION value) {
    }

    public static void setAttribute(int readerId, SetAttribute attribute) {
    }

    public static void prepareInventory(int readerId) {
    }

    public static RFIDResults performInventory(int readerId, Object postFilter, Object antennaInfo, Object triggerInfo) {
        return RFIDResults.RFID_NO_INVENTORY_IN_PROGRESS;
    }

    public static RFIDResults stopInventory(int readerId) {
        return RFIDResults.RFID_NO_INVENTORY_IN_PROGRESS;
    }
}
