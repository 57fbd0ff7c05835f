// Stand-in for the Honeywell barcode SDK (aidc, not available): the handheld's scan engine; with the software trigger on it decodes the barcodes placed before it (devices.PlacedTags).
package com.honeywell.aidc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import devices.PlacedTags;

public class BarcodeReader {
    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    private final List<BarcodeListener> barcodeListeners = new ArrayList<>();
    private final List<TriggerListener> triggerListeners = new ArrayList<>();
    private final Map<String, Object> properties = new HashMap<>();
    private boolean claimed;
    private boolean triggered;

    /**
     * Only sets a flag here. The SDK's claim can throw ScannerUnavailableException, which this
     * stub never throws.
     */
    public void claim() {
        claimed = true;
    }

    public void light(boolean on) {
    }

    public void aim(boolean on) {
    }

    public void decode(boolean on) {
        if (on) scan();
    }

    public void softwareTrigger(boolean on) {
        triggered = on;
        scan();
    }

    public void addBarcodeListener(BarcodeListener listener) {
        barcodeListeners.add(listener);
        // Adding a listener while the reader is claimed and triggered delivers a decode at once.
        // The SDK's addBarcodeListener only registers the listener.
        scan();
    }

    public void removeBarcodeListener(BarcodeListener listener) {
        barcodeListeners.remove(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        triggerListeners.add(listener);
    }

    public void removeTriggerListener(TriggerListener listener) {
        triggerListeners.remove(listener);
    }

    public void setProperty(String key, String value) throws UnsupportedPropertyException {
        properties.put(key, value);
    }

    public void setProperties(Map<String, Object> values) {
        properties.putAll(values);
    }

    public void close() {
        claimed = false;
        triggered = false;
    }

    /** With the reader claimed and triggered, each barcode in view is decoded once for the listeners. */
    private void scan() {
        if (!claimed || !triggered || barcodeListeners.isEmpty()) return;
        triggered = false;
        for (String code : PlacedTags.barcodes()) {
            // Listeners run synchronously on the caller's thread here. The SDK delivers barcode
            // events from its own background thread.
            for (BarcodeListener listener : new ArrayList<>(barcodeListeners)) listener.onBarcodeEvent(new BarcodeReadEvent(code));
        }
    }
}
