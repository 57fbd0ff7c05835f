// Stand-in for the Chainway (rscja) device SDK (not available): one tag read.
package com.rscja.deviceapi.entity;

public class UHFTAGInfo {
    private String epc;
    private String rssi;

    public UHFTAGInfo(String epc, String rssi) {
        this.epc = epc;
        this.rssi = rssi;
    }

    public String getEPC() {
        return epc;
    }

    public String getRssi() {
        return rssi;
    }

    private String pc;
    private String ant;
    private String tid;
    private String user;
    private int index;
    private int remain;
    private long timestamp;
    private byte[] epcBytes;
    private byte[] tidBytes;
    private byte[] userBytes;

    public UHFTAGInfo() {
    }

    public void setEPC(String epc) {
        this.epc = epc;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public void setAnt(String ant) {
        this.ant = ant;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public byte[] getEpcBytes() {
        return epcBytes;
    }

    public void setEpcBytes(byte[] epcBytes) {
        this.epcBytes = epcBytes;
    }

    public void setTidBytes(byte[] tidBytes) {
        this.tidBytes = tidBytes;
    }

    public void setUserBytes(byte[] userBytes) {
        this.userBytes = userBytes;
    }

    private final java.util.Map<String, String> extraData = new java.util.HashMap<>();

    public void setExtraData(String key, String value) {
        extraData.put(key, value);
    }
}
