// Stand-in for the Zebra barcode scanner SDK (not available): a failed scanner SDK call.
package com.zebra.barcode.sdk;

public class BarcodeScannerSdkException extends Exception {
    public BarcodeScannerSdkException(String message) {
        super(message);
    }
}
