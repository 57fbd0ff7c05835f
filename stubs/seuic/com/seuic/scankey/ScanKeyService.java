// Stand-in for the Seuic (AutoID9) device SDK (not available): the scan keys; nothing presses them here.
package com.seuic.scankey;

import java.util.HashMap;
import java.util.Map;

public class ScanKeyService {
    private static final ScanKeyService instance = new ScanKeyService();
    private final Map<IKeyEventCallback, String> callbacks = new HashMap<>();

    public static ScanKeyService getInstance() {
        return instance;
    }

    /**
     * Stored, never called here; the device calls them on key presses.
     */
    public void registerCallback(IKeyEventCallback callback, String keyCodes) {
        callbacks.put(callback, keyCodes);
    }

    public void unregisterCallback(IKeyEventCallback callback) {
        callbacks.remove(callback);
    }
}
