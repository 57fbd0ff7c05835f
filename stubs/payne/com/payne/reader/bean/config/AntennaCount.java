// Stand-in for the payne UHF reader SDK (not available).
package com.payne.reader.bean.config;

public enum AntennaCount {
    SINGLE_CHANNEL(1), FOUR_CHANNELS(4);

    private final int count;

    AntennaCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
