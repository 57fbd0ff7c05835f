// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public enum RFIDResults {
    RFID_API_SUCCESS, RFID_NO_INVENTORY_IN_PROGRESS
}
