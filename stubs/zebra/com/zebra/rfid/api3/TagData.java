// Stand-in for the Zebra RFID API3 SDK (not available): one tag read.
package com.zebra.rfid.api3;

public class TagData {
    private final String tagId;
    private final short peakRssi;
    public final LocationInfo LocationInfo = new LocationInfo();

    public TagData(String tagId, short peakRssi) {
        this.tagId = tagId;
        this.peakRssi = peakRssi;
    }

    public String getTagID() {
        return tagId;
    }

    public short getPeakRSSI() {
        return peakRssi;
    }

    /**
     * Op code, status, memory data and location values are fixed here, not taken from a real read.
     */
    public ACCESS_OPERATION_CODE getOpCode() {
        return ACCESS_OPERATION_CODE.ACCESS_OPERATION_NONE;
    }

    public ACCESS_OPERATION_STATUS getOpStatus() {
        return ACCESS_OPERATION_STATUS.ACCESS_SUCCESS;
    }

    public String getMemoryBankData() {
        return "";
    }

    public boolean isContainsLocationInfo() {
        return false;
    }

    public static class LocationInfo {
        public short getRelativeDistance() {
            return 0;
        }
    }

    public boolean isMultiTagLocate;
    public final MultiTagLocateInfo MultiTagLocateInfo = new MultiTagLocateInfo();
    public short locateProximity;

    public static class MultiTagLocateInfo {
        private String rssiValueLimit;

        public void setRssiValueLimit(String rssiValueLimit) {
            this.rssiValueLimit = rssiValueLimit;
        }
    }
}
