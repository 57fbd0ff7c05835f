// Stand-in for the Speedata scan decoder SDK (not available): the tablet's scan engine; a scan reads the barcodes placed before it (devices.PlacedTags).
package com.scandecode;

import android.content.Context;

import com.scandecode.inf.ScanInterface;

import devices.PlacedTags;

public class ScanDecode implements ScanInterface {
    private boolean serviceOn;
    private boolean scanning;
    private OnScanListener listener;

    public ScanDecode(Context context) {
    }

    @Override
    public void initService(String enable) {
        serviceOn = Boolean.parseBoolean(enable);
    }

    @Override
    public void starScan() {
        scanning = serviceOn;
        deliver();
    }

    @Override
    public void stopScan() {
        scanning = false;
    }

    @Override
    public void getBarCode(OnScanListener listener) {
        this.listener = listener;
        deliver();
    }

    private void deliver() {
        if (!scanning || listener == null) return;
        scanning = false;
        for (String code : PlacedTags.barcodes()) listener.getBarcode(code);
    }
}
