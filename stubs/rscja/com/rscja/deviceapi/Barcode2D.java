// Stand-in for the Chainway (rscja) device SDK (not available): the handheld's 2D scan engine; a scan reads the barcodes placed before it (devices.PlacedTags).
package com.rscja.deviceapi;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import devices.PlacedTags;

public class Barcode2D {
    private final LinkedBlockingQueue<String> inView = new LinkedBlockingQueue<>();
    private boolean open;

    public boolean open(Context context) {
        open = true;
        inView.clear();
        inView.addAll(PlacedTags.barcodes());
        return true;
    }

    /** Decodes the next barcode in view, or returns null when none is decoded within the scan time. */
    public String scan() {
        if (!open) return null;
        try {
            return inView.poll(100, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
    }

    public void close() {
        open = false;
        inView.clear();
    }
}
