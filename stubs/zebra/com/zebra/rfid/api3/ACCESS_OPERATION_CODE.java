// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public enum ACCESS_OPERATION_CODE {
    ACCESS_OPERATION_NONE, ACCESS_OPERATION_READ
}
