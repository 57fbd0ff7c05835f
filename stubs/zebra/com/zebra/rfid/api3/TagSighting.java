// Stand-in for the Zebra RFID API3 SDK (not available): a tag MultiTagLocate has seen, and when.
package com.zebra.rfid.api3;

public class TagSighting {
    public final TagData tagData;
    public long lastSeen;

    public TagSighting(TagData tagData, long lastSeen) {
        this.tagData = tagData;
        this.lastSeen = lastSeen;
    }
}
