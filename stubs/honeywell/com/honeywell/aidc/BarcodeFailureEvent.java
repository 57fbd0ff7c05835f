// Stand-in for the Honeywell barcode SDK (aidc, not available).
package com.honeywell.aidc;

public class BarcodeFailureEvent {
}
