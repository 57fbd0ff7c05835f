// Stand-in for the UHF module SDK's callback com.daltavel.structures.OnBluetoothListener.
package com.daltavel.structures;

public interface OnBluetoothListener {
    void getBluetoothData(byte[] data);
}
