// Stand-in for the TSL reader SDK (not available): the Bluetooth link to a paired reader, as BtTransportManager makes it.
package com.uk.tsl.rfid.asciiprotocol.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

class BtTransport extends BluetoothTransport {
    BtTransport(BluetoothAdapter adapter, BluetoothDevice device, Context context) {
        super(device.getName(), device.getAddress());
    }
}
