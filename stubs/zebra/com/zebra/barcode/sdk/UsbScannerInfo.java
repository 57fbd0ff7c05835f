// Stand-in for the Zebra barcode scanner SDK (not available): a scanner found on that link.
package com.zebra.barcode.sdk;

public class UsbScannerInfo extends BarcodeScannerInfo {
}
