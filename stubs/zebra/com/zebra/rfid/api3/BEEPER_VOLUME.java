// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public enum BEEPER_VOLUME {
    QUIET_BEEP, LOW_BEEP, MEDIUM_BEEP, HIGH_BEEP
}
