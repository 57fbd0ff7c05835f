package com.nordalio.api;

import java.util.Date;

/**
 * Tag specific data
 * <p>
 * The data of a single RFID tag as seen by an inventory.
 */
public class UgiTag {

    private UgiEpc epc;

    /**
     * Gets this tag's EPC which can be used to identify the tag.
     * <p>
     *
     * @return the EPC
     */
    public UgiEpc getEpc() {
        return this.epc;
    }

    /**
     * Package-private so only the library can rewrite the EPC; the tag object and its other data
     * stay the same.
     */
    void changeEpc(UgiEpc newEpc) {
        this.epc = newEpc;
    }

    /** when this tag was scanned the first time */
    private final Date firstRead;

    /**
     * Gets the time this tag was scanned the first time.
     * <p>
     *
     * @return the time of the first read
     */
    public Date getFirstRead() {
        // Returns a fresh Date so callers cannot change the stored first-read time.
        return new Date(this.firstRead.getTime()); // clone in case of mods
    }

    /** our TID data */
    private byte[] tidBytes;

    /**
     * Gets TID data.
     * <p>
     * <b>Data relies on having permissions to read this memory</b>.
     *
     * @return a copy of the TID data
     */
    public byte[] getTidBytes() {
        return Util.copyByteArray(this.tidBytes);
    }

    /** our USER memory data */
    private byte[] userBytes;

    /**
     * Gets USER data.
     * <p>
     * <b>Data relies on having permissions to read this memory</b>.
     *
     * @return a copy of the USER data
     */
    public byte[] getUserBytes() {
        return Util.copyByteArray(this.userBytes);
    }

    /** our reserved data */
    private byte[] reservedBytes;

    /**
     * Gets RESERVED data.
     * <p>
     * <b>Data relies on having permissions to read this memory</b>.
     *
     * @return a copy of the RESERVED data
     */
    public byte[] getReservedBytes() {
        return Util.copyByteArray(this.reservedBytes);
    }

    /** our current state */
    private UgiTagReadState tagReadState;

    /**
     * Gets the current read state of the tag.
     * <p>
     *
     * @return the read state
     */
    public UgiTagReadState getTagReadState() {
        return this.tagReadState;
    }

    /**
     * Gets whether this is currently in the visible set (same as using {@link #getTagReadState()} {@code .isVisible()}.
     *
     * @return the visible
     */
    public boolean isVisible() {
        // tagReadState is set only by update(), so calling this before the first update throws a
        // NullPointerException.
        return this.tagReadState.isVisible();
    }

    private UgiInventory inventory;

    /**
     * Gets the {@link UgiInventory} the epc is contained in.
     * <p>
     *
     * @return the inventory
     */
    public UgiInventory getInventory() {
        return this.inventory;
    }

    @Override
    public String toString() {
        // Memory banks that were never read are null and are left out of the text.
        String result = this.epc.toString();
        if (this.userBytes != null) {
            result += ", " + this.userBytes.length + " user bytes: " + Util.byteArrayToString(this.userBytes);
        }
        if (this.tidBytes != null) {
            result += ", " + this.tidBytes.length + " tid bytes: " + Util.byteArrayToString(this.tidBytes);
        }
        if (this.reservedBytes != null) {
            result += ", " + this.reservedBytes.length + " reserved bytes: " + Util.byteArrayToString(this.reservedBytes);
        }

        return result;
    }

    /**
     * The memory banks are stored as passed, without copying; the getters return copies.
     */
    UgiTag(UgiInventory inventory, UgiEpc theEpc, byte[] tidBytes, byte[] userBytes, byte[] reservedBytes, long firstRead) {
        this.inventory = inventory;
        this.epc = theEpc;
        this.tidBytes = tidBytes;
        this.userBytes = userBytes;
        this.reservedBytes = reservedBytes;
        this.firstRead = new Date(firstRead);
    }

    /**
     * Replaces the whole read state with a new object on each update rather than changing it in
     * place, so a state a caller already holds is left unchanged.
     */
    void update(byte[] tidBytes, byte[] userBytes, byte[] reservedBytes, boolean isVisible, int persistedMinutes, long persistedTime, double listenStartDb, double listenStopDb, int[] readHistory) {
        this.tidBytes = tidBytes;
        this.userBytes = userBytes;
        this.reservedBytes = reservedBytes;
        this.tagReadState = new UgiTagReadState(this, isVisible, persistedMinutes, persistedTime, listenStartDb, listenStopDb, readHistory);
    }

}
