// Stand-in for the Honeywell barcode SDK (aidc, not available): gives the handheld's scan engine.
package com.honeywell.aidc;

import android.content.Context;

public class AidcManager {
    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }

    public static void create(Context context, CreatedCallback callback) {
        // Calls back before create returns, where Honeywell's version creates the manager
        // asynchronously and calls back later.
        callback.onCreated(new AidcManager());
    }

    public BarcodeReader createBarcodeReader() {
        return new BarcodeReader();
    }

    public void close() {
    }
}
