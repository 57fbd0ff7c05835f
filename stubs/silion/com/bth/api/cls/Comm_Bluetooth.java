// Stand-in for the Silion Bluetooth link library (not available): the BLE link to the sled; no sled is in reach here, so it never connects and answers nothing.
package com.bth.api.cls;

import android.content.Context;

import com.communication.inf.Communication;
import com.communication.inf.CommunicationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A real link tries to reach the sled at the given address, but Connect here always returns -1 for
 * any address.
 */
public class Comm_Bluetooth implements Communication {
    private static final int NOT_CONNECTED = -1;
    private final Map<String, Object> params = new HashMap<>();
    private int currentMode;

    public Comm_Bluetooth(Context context) {
    }

    public int Connect(String mac, int retries) {
        return NOT_CONNECTED;
    }

    public int DisConnect() {
        return 0;
    }

    /** 0: disconnected, 1: connecting, 2: connected. */
    public int ConnectState() {
        return 0;
    }

    public List<BlueTooth4_C.BLEServices> FindServices(int timeoutMs) {
        return new ArrayList<>();
    }

    public boolean SetServiceUUIDs(String service, String read, String write) {
        return false;
    }

    public void Comm_SetParam(String name, Object value) {
        params.put(name, value);
    }

    public void SetFrameParams(int frameSize, int intervalMs) {
    }

    public void setCurrentMode(int mode) {
        currentMode = mode;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public boolean sendReadFlash() {
        return false;
    }

    public boolean wirteFlash(byte[] flash) {
        return false;
    }

    public byte[] getFlashProcessResult() {
        return null;
    }

    /**
     * The sled commands below send nothing: each returns false or null.
     */
    public boolean setBeeper(byte on, byte volume, byte time) {
        return false;
    }

    public boolean setLEDBlink(byte on) {
        return false;
    }

    public String getBatteryLevel() {
        return null;
    }

    public String getBatteryTemperature() {
        return null;
    }

    public String getBatteryChargeCycle() {
        return null;
    }

    public String getBLEModuleSwVersion() {
        return null;
    }

    public String getBLEModuleHwVersion() {
        return null;
    }

    public boolean doBluetoothFotaUpdate() {
        return false;
    }

    /**
     * Every write and read throws here, while a connected link would send or receive the bytes.
     */
    @Override
    public void Comm_Write(byte[] data, int offset, int len) throws CommunicationException {
        throw new CommunicationException("not connected");
    }

    @Override
    public int Comm_Read(byte[] data, int offset, int len) throws CommunicationException {
        throw new CommunicationException("not connected");
    }

    @Override
    public void Comm_Clear() {
    }
}
