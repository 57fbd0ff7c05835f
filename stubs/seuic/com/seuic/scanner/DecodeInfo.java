// Stand-in for the Seuic (AutoID9) device SDK (not available): one barcode decoded.
package com.seuic.scanner;

public class DecodeInfo {
    public String barcode;

    public DecodeInfo(String barcode) {
        this.barcode = barcode;
    }
}
