// Stand-in for the Honeywell RFID service SDK (not available): settings shared by the service (the region read from the sled; -1: none).
package com.honeywell.rfidservice;

public class Common {
    public static int regionId = -1;
}
