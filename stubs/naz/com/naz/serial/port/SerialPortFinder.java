// Stand-in for the serial port finder (naz serial port, not available): lists the handheld's UHF module port.
package com.naz.serial.port;

public class SerialPortFinder {
    private static final String UHF_PORT = "ttyS4";

    public String[] getAllDevices() {
        return new String[]{UHF_PORT};
    }

    public String[] getAllDevicesPath() {
        return new String[]{"/dev/" + UHF_PORT};
    }
}
