// Stand-in for the Chainway (rscja) device SDK (not available): the handheld's UHF module; an inventory buffers the tags placed before it (devices.PlacedTags).
package com.rscja.deviceapi;

import android.content.Context;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import devices.PlacedTags;

public class RFIDWithUHFUART {
    private static RFIDWithUHFUART instance;
    private final LinkedBlockingQueue<UHFTAGInfo> buffer = new LinkedBlockingQueue<>();
    private boolean open;
    private int power;

    public static synchronized RFIDWithUHFUART getInstance() throws ConfigurationException {
        if (instance == null) instance = new RFIDWithUHFUART();
        return instance;
    }

    public boolean init() {
        open = true;
        return true;
    }

    public boolean init(Context context) {
        return init();
    }

    public boolean free() {
        stopInventory();
        open = false;
        return true;
    }

    public boolean setPower(int power) {
        this.power = power;
        return open;
    }

    public boolean startInventoryTag() {
        if (!open) return false;
        for (PlacedTags.Tag tag : PlacedTags.tags()) buffer.add(new UHFTAGInfo(tag.epc, String.valueOf(tag.rssi)));
        return true;
    }

    public boolean stopInventory() {
        buffer.clear();
        return open;
    }

    /** The next tag read, or null when none came within a short wait. */
    public UHFTAGInfo readTagFromBuffer() {
        try {
            return buffer.poll(50, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
    }
}
