// Stand-in for the vendor port library's com.port.Device: the device ids of the handheld's names.
package com.port;

public class Device {
    private static final String[] NAMES = {null, "UHF", "HF", "1DSCANNER", "2DSCANNER", "PSAM", "RESAM", "ESAM", "IRDA",
            "MCU", "RS232", "RS485", "BackupPower", null, null, null, "LaserIRDA", "PSAM2"};

    /** The device id of a name (1 UHF ... 17 PSAM2); 0 when the name is not known. */
    public static int convertDevice(String name) {
        for (int i = 1; i < NAMES.length; i++) {
            if (NAMES[i] != null && NAMES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return 0;
    }
}
