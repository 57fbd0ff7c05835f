// Stand-in for the Seuic (AutoID9) device SDK (not available): the handheld's UHF module; an inventory reads the tags placed before it (devices.PlacedTags).
package com.seuic.uhf;

import java.util.ArrayList;
import java.util.List;

import devices.PlacedTags;

/**
 * Tags are read only when an inventory starts; a real module keeps reading until inventoryStop is
 * called.
 */
public class UHFService {
    private static final UHFService instance = new UHFService();
    private final List<EPC> tags = new ArrayList<>();
    private boolean open;
    private int power;

    public static UHFService getInstance() {
        return instance;
    }

    public boolean open() {
        open = true;
        return true;
    }

    public void close() {
        open = false;
    }

    /**
     * The power is only stored here and is never applied to a radio.
     */
    public boolean setPower(int power) {
        this.power = power;
        return open;
    }

    public synchronized boolean inventoryStart() {
        if (!open) return false;
        tags.clear();
        for (PlacedTags.Tag tag : PlacedTags.tags()) tags.add(new EPC(tag.epc, tag.rssi));
        return true;
    }

    public boolean inventoryStop() {
        return open;
    }

    public synchronized List<EPC> getTagIDs() {
        return new ArrayList<>(tags);
    }

    public synchronized int getTagIDCount() {
        return tags.size();
    }
}
