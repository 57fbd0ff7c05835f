// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public enum SL_FLAG {
    SL_ALL, SL_FLAG_ASSERTED, SL_FLAG_DEASSERTED
}
