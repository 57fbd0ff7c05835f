// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public enum TAG_FIELD {
    ALL_TAG_FIELDS, PEAK_RSSI
}
