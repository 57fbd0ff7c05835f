// Stand-in for the Honeywell RFID service SDK (not available): the hop frequencies the sled may use (none known here).
package com.honeywell.rfidservice.rfid;

public class FreqHopTable {
    public static final int[] ALL_AVAILABLE = {};
}
