// Stand-in for the Honeywell RFID service SDK (not available): told how a firmware update goes.
package com.honeywell.rfidservice;

public interface RfidFirmwareUpdateListener {
    void onProgressChanged(int progress);

    void onUpdateFinished();

    void onUpdateFailed();
}
