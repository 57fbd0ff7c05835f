// Stand-in for the Honeywell RFID service SDK (not available).
package com.honeywell.rfidservice;

public enum TriggerMode {
    RFID, BARCODE_SCAN
}
