// Stand-in for the Honeywell RFID service SDK (not available).
package com.honeywell.rfidservice;

import com.honeywell.rfidservice.rfid.RfidReader;

public interface EventListener {
    void onDeviceConnected(Object device);

    void onDeviceDisconnected(Object device);

    void onReaderCreated(boolean success, RfidReader reader);

    void onRfidTriggered(boolean triggered);

    void onTriggerModeSwitched(TriggerMode mode);
}
