// Stand-in for the handheld RFID SDK (obrovik usdk, not available): the RFID module; an inventory reads the tags placed before it (devices.PlacedTags).
package com.obrovik.usdk.rfid;

import com.obrovik.usdk.bean.Tag6C;
import com.obrovik.usdk.rfid.aidl.IRfidCallback;

import java.util.ArrayList;
import java.util.List;

import devices.PlacedTags;

public class RfidManager {
    /** A search round takes this long on the air. */
    private static final long SEARCH_ROUND_MS = 50;
    private final List<IRfidCallback> callbacks = new ArrayList<>();
    private byte outputPower;
    private boolean connected = true;

    public void setOutputPower(byte outputPower) {
        this.outputPower = outputPower;
    }

    public void registerCallback(IRfidCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    /** Runs an inventory; 0 when it ran. */
    public int startRead() {
        if (!connected) return -1;
        for (IRfidCallback callback : new ArrayList<>(callbacks)) {
            for (PlacedTags.Tag tag : PlacedTags.tags()) callback.onInventoryTag(tag.epc, "", String.valueOf(tag.rssi));
            callback.onInventoryTagEnd();
        }
        return 0;
    }

    public void stopInventory() {
    }

    public void disConnect() {
        connected = false;
    }

    /** The tag with this EPC if it is in range, else null. */
    public Tag6C findEpc(String epc) {
        try {
            Thread.sleep(SEARCH_ROUND_MS);
        } catch (InterruptedException e) {
            return null;
        }
        for (PlacedTags.Tag tag : PlacedTags.tags()) {
            if (connected && tag.epc.equalsIgnoreCase(epc)) {
                Tag6C found = new Tag6C();
                found.epc = tag.epc;
                found.rssi = tag.rssi;
                return found;
            }
        }
        return null;
    }

}
