// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public enum ENUM_TRANSPORT {
    SERVICE_SERIAL, BLUETOOTH
}
