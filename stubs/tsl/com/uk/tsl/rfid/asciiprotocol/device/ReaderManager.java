// Stand-in for the TSL reader SDK (not available): lists a reader for each paired Bluetooth device.
package com.uk.tsl.rfid.asciiprotocol.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class ReaderManager {
    private static ReaderManager shared;
    private final ObservableReaderList readerList = new ObservableReaderList();

    public static void create(Context context) {
        if (shared == null) shared = new ReaderManager();
    }

    public static ReaderManager sharedInstance() {
        return shared;
    }

    public ObservableReaderList getReaderList() {
        return readerList;
    }

    public boolean didCauseOnPause() {
        return false;
    }

    public void onResume() {
    }

    @SuppressLint("MissingPermission")
    public void updateList() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || adapter.getBondedDevices() == null) return;
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            boolean known = false;
            for (Reader reader : readerList.list()) {
                if (reader.hasTransportWithId(TransportType.BLUETOOTH, device.getAddress())) known = true;
            }
            if (!known) {
                Reader reader = new Reader();
                reader.addTransport(new BluetoothTransport(device.getName(), device.getAddress()));
                readerList.add(reader);
            }
        }
    }
}
