/*
 * Exposes a scanner control API on top of DeviceBaseManager, plus the broadcast action and extra
 * keys that name scan results. Every method body here throws a RuntimeException with the message
 * "Stub!", so any call fails at run time and none of the open, start and stop sequencing can run
 * through this class.
 */
package com.android.hdms.scanner;

import com.android.hdms.base.DeviceBaseManager;
import com.android.scanner.DecodeCallback;

public class ScanManager extends DeviceBaseManager {

    /**
     * These five constants are only names; no method in this class sends or reads the broadcast,
     * so they must match the sending side exactly, including case.
     */
    public static final String BROADCAST_BARCODE_ACTION     = "com.android.scanner.broadcast";//广播名称
    public static final String BROADCAST_BARCODE_EXTRA_DATA = "scandata";//条码内容
    public static final String BROADCAST_BARCODE_EXTRA_TYPE = "barcode_type";//条码类型
    public static final String BROADCAST_BARCODE_EXTRA_LENGTH = "length";//条码长度
    /**
     * Key named scandata_array; as with the other keys, its value comes from whatever sends the
     * broadcast, not from this class.
     */
    public static final String BROADCAST_BARCODE_EXTRA_BYTES = "scandata_array";

    public void release() {
        throw new RuntimeException("Stub!");
    }

    public int setDecodeMode(int mode) {
        throw new RuntimeException("Stub!");
    }

    public int getDecodeMode() {
        throw new RuntimeException("Stub!");
    }

    /**
     * open() and close() are declared to return a boolean, but like every method here they throw
     * before returning.
     */
    public boolean open() {
        throw new RuntimeException("Stub!");
    }

    public boolean close() {
        throw new RuntimeException("Stub!");
    }

    public boolean disableScanKey(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    public boolean getScanKeyStatus() {
        throw new RuntimeException("Stub!");
    }

    public boolean stopDecode() {
        throw new RuntimeException("Stub!");
    }

    public boolean startDecode() {
        throw new RuntimeException("Stub!");
    }

    public boolean reset() {
        throw new RuntimeException("Stub!");
    }

    public int setScanMode(int mode) {
        throw new RuntimeException("Stub!");
    }

    public int getScanMode() {
        throw new RuntimeException("Stub!");
    }

    public int setParameterInt(String key, int value) {
        throw new RuntimeException("Stub!");
    }

    public int getParameterInt(String key, int defvalue) {
        throw new RuntimeException("Stub!");
    }

    public int setParameterString(String section_key, String value) {
        throw new RuntimeException("Stub!");
    }

    public String getParameterString(String section_key) {
        throw new RuntimeException("Stub!");
    }

    public boolean decodeSound(int status) {
        throw new RuntimeException("Stub!");
    }

    public boolean decodeVibration(boolean status) {
        throw new RuntimeException("Stub!");
    }

    public boolean broadcastSetting(String action, String extra) {
        throw new RuntimeException("Stub!");
    }

    public boolean barcodePrefix(String prefix) {
        throw new RuntimeException("Stub!");
    }

    public boolean barcodeSuffix(String suffix) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Also throws immediately, so a DecodeCallback passed here is never stored or invoked.
     */
    public void setDecodeCallback(DecodeCallback callback) {
        throw new RuntimeException("Stub!");
    }
}
