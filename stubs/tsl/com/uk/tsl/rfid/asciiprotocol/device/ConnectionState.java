// Stand-in for the TSL reader SDK (not available).
package com.uk.tsl.rfid.asciiprotocol.device;

public enum ConnectionState {
    UNDEFINED, DISCONNECTED, CONNECTING, CONNECTED, INTERRUPTED, LOST
}
