// Stand-in for the handheld device manager SDK (hdms, not available): the scan engine behind the SDK's ScanManager; a decode reads the barcodes placed before it (devices.PlacedTags).
package com.android.hdms.scanner;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.scanner.DecodeCallback;

import devices.PlacedTags;

public class DeviceScanManager extends ScanManager {
    private boolean open;
    private DecodeCallback callback;

    @Override
    public boolean open() {
        open = true;
        return true;
    }

    @Override
    public boolean close() {
        open = false;
        return true;
    }

    @Override
    public boolean disableScanKey(boolean enable) {
        return true;
    }

    @Override
    public int setScanMode(int mode) {
        return 0;
    }

    @Override
    public int setDecodeMode(int mode) {
        return 0;
    }

    @Override
    public void setDecodeCallback(DecodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean startDecode() {
        if (!open || callback == null) return false;
        for (String code : PlacedTags.barcodes()) {
            Bundle result = new Bundle();
            result.putString(BROADCAST_BARCODE_EXTRA_DATA, code);
            result.putInt(BROADCAST_BARCODE_EXTRA_LENGTH, code.length());
            result.putInt(BROADCAST_BARCODE_EXTRA_TYPE, 0);
            try {
                callback.onDecodeComplete(result);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public boolean stopDecode() {
        return true;
    }
}
