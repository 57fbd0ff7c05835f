// Stand-in for the Seuic (AutoID9) device SDK (not available): the handheld's scan engine; a scan reads the barcodes placed before it (devices.PlacedTags).
package com.seuic.scanner;

import devices.PlacedTags;

public class Scanner {
    private boolean open;
    private boolean enabled;
    private DecodeInfoCallBack callBack;

    public boolean open() {
        open = true;
        return true;
    }

    public void close() {
        open = false;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public void setDecodeInfoCallBack(DecodeInfoCallBack callBack) {
        this.callBack = callBack;
    }

    public void startScan() {
        if (!open || !enabled || callBack == null) return;
        for (String code : PlacedTags.barcodes()) callBack.onDecodeComplete(new DecodeInfo(code));
    }

    public void stopScan() {
    }
}
