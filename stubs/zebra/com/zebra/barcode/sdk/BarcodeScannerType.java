// Stand-in for the Zebra barcode scanner SDK (not available).
package com.zebra.barcode.sdk;

public enum BarcodeScannerType {
    BLUETOOTH, BLUETOOTH_LE, USB
}
