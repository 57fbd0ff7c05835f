// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public enum INVENTORY_STATE {
    INVENTORY_STATE_A, INVENTORY_STATE_B
}
