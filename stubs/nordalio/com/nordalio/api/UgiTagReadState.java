// Stand-in for the missing parts of the NordaLio reader library (not available): how a tag was last seen.
package com.nordalio.api;

public class UgiTagReadState {
    private final UgiTag tag;
    private final boolean visible;
    private final int persistedMinutes;
    private final long persistedTime;
    private final double listenStartDb;
    private final double listenStopDb;
    private final int[] readHistory;

    UgiTagReadState(UgiTag tag, boolean visible, int persistedMinutes, long persistedTime, double listenStartDb, double listenStopDb, int[] readHistory) {
        this.tag = tag;
        this.visible = visible;
        this.persistedMinutes = persistedMinutes;
        this.persistedTime = persistedTime;
        this.listenStartDb = listenStartDb;
        this.listenStopDb = listenStopDb;
        this.readHistory = readHistory;
    }

    public boolean isVisible() {
        return visible;
    }

    public int[] getReadHistory() {
        return readHistory;
    }
}
