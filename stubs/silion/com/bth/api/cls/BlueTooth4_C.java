// Stand-in for the Silion Bluetooth link library (not available): the BLE side of the link.
package com.bth.api.cls;

public class BlueTooth4_C {
    /** A service found on the device. */
    public static class BLEServices {
        public String uuid;
    }
}
