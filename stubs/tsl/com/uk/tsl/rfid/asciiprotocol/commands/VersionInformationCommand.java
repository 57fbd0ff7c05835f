// Stand-in for the TSL reader SDK (not available).
package com.uk.tsl.rfid.asciiprotocol.commands;

public class VersionInformationCommand {
    private String serialNumber;
    private String bluetoothAddress;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }
}
