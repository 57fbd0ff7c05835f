// Stand-in for the Speedata scan decoder SDK (not available).
package com.scandecode.inf;

public interface ScanInterface {
    interface OnScanListener {
        void getBarcode(String barcode);

        void getBarcodeByte(byte[] barcode);
    }

    void initService(String enable);

    void starScan();

    void stopScan();

    void getBarCode(OnScanListener listener);
}
