// Stand-in for the Honeywell RFID service SDK (not available): the sled's reader; a read reports the tags placed before it (devices.PlacedTags).
package com.honeywell.rfidservice.rfid;

import java.util.ArrayList;
import java.util.List;

import devices.PlacedTags;

/**
 * This stub reads no radio: read ignores its arguments and passes PlacedTags' tags to listeners at
 * once; setAntennaPower, stopRead and release do nothing.
 */
public class RfidReader {
    private final AntennaPower[] antennaPower = {new AntennaPower()};
    private final List<OnTagReadListener> listeners = new ArrayList<>();
    private Gen2.Session session = Gen2.Session.Session0;

    public boolean available() {
        return true;
    }

    public void setSession(Gen2.Session session) {
        this.session = session;
    }

    public AntennaPower[] getAntennaPower() {
        return antennaPower;
    }

    public void setAntennaPower(AntennaPower[] powers) {
    }

    public void setOnTagReadListener(OnTagReadListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnTagReadListener(OnTagReadListener listener) {
        listeners.remove(listener);
    }

    public void read(TagAdditionData additionData, TagReadOption option) {
        List<PlacedTags.Tag> placed = PlacedTags.tags();
        TagReadData[] tags = new TagReadData[placed.size()];
        for (int i = 0; i < tags.length; i++) tags[i] = new TagReadData(placed.get(i).epc, placed.get(i).rssi);
        for (OnTagReadListener listener : new ArrayList<>(listeners)) listener.onTagRead(tags);
    }

    public void stopRead() {
    }

    public void release() {
    }
}
