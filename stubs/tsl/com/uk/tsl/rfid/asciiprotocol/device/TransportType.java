// Stand-in for the TSL reader SDK (not available).
package com.uk.tsl.rfid.asciiprotocol.device;

public enum TransportType {
    NOT_SPECIFIED, BLUETOOTH, USB, BLE
}
