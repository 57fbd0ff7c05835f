// Stand-in for the Honeywell RFID service SDK (not available).
package com.honeywell.rfidservice;

public enum ConnectionState {
    STATE_DISCONNECTED, STATE_CONNECTING, STATE_CONNECTED
}
