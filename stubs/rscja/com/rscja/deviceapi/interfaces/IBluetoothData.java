// Stand-in for the Chainway (rscja) device SDK (not available): the BLE link to a UHF reader; nothing here implements it, as no reader connects.
package com.rscja.deviceapi.interfaces;

import com.rscja.team.qcom.ble.cmd.ResponseFrame;

public interface IBluetoothData {
    boolean send(byte[] data);

    byte[] sendAndReceive(byte[] data, int timeoutMs);

    ResponseFrame getTagCmd();

    String getBluetoothDeviceAddress();

    boolean isSupportRssi();
}
