// Stand-in for the Honeywell RFID service SDK (not available): the radio regions of the sled, by their id.
package com.honeywell.rfidservice.rfid;

public enum Region {
    NA, China, Europe3, China2, Korea, IN, OPEN
}
