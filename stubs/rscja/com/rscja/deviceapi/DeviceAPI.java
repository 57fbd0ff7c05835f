// Stand-in for the Chainway (rscja) device SDK (not available): the handheld's native module library; it is absent here, so each call answers "failed" (-1 or null).
package com.rscja.deviceapi;

public class DeviceAPI {
    private static final DeviceAPI instance = new DeviceAPI();

    public static DeviceAPI getInstance() {
        return instance;
    }

    public int SpiInit(String device) {
        return -1;
    }

    public int SpiFree(String device) {
        return -1;
    }

    public int SpiWrite(byte[] data, int len) {
        return -1;
    }

    public int SpiRead(byte[] data, int len) {
        return -1;
    }

    public int UHFSetEPCUserMode(char mode, int address, int length, int save) {
        return -1;
    }

    public char[] UHFInventorySingleEPCTIDUSER() {
        return null;
    }

    public int UHFGetReceived_EX2(char[] data) {
        return -1;
    }

    public byte[] UHFUSBGetTagsDataRecvData(byte[] raw, int len) {
        return null;
    }

    public byte[] UHFInventorySingleRecvData(byte[] raw, int len) {
        return null;
    }
}
