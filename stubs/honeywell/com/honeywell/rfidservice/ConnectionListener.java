// Stand-in for the Honeywell RFID service SDK (not available): told when the sled connects or disconnects.
package com.honeywell.rfidservice;

public interface ConnectionListener {
    void onConnected(Object device);

    void onDisconnected(Object device);
}
