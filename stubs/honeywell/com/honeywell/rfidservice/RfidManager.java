// Stand-in for the Honeywell RFID service SDK (not available): the Bluetooth link to the sled; connecting to a MAC always succeeds.
package com.honeywell.rfidservice;

import android.content.Context;

import com.honeywell.rfidservice.rfid.RfidReader;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub contacts no sled: connect just stores the MAC, notifies listeners and returns true;
 * setBeeper does nothing, while the SDK drives a Bluetooth sled.
 */
public class RfidManager {
    private static RfidManager instance;
    private final List<EventListener> listeners = new ArrayList<>();
    private String connectedMac;

    public static synchronized RfidManager getInstance(Context context) {
        if (instance == null) instance = new RfidManager();
        return instance;
    }

    public void setBeeper(boolean enable, int volume, int tone) {
    }

    public void addEventListener(EventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    public boolean connect(String mac) {
        connectedMac = mac;
        for (EventListener listener : new ArrayList<>(listeners)) listener.onDeviceConnected(mac);
        return true;
    }

    public boolean isConnected() {
        return connectedMac != null;
    }

    public void createReader() {
        RfidReader reader = isConnected() ? new RfidReader() : null;
        for (EventListener listener : new ArrayList<>(listeners)) listener.onReaderCreated(reader != null, reader);
    }

    public void disconnect() {
        Object mac = connectedMac;
        connectedMac = null;
        for (EventListener listener : new ArrayList<>(listeners)) listener.onDeviceDisconnected(mac);
    }
}
