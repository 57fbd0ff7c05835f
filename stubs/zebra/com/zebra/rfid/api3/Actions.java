// Stand-in for the Zebra RFID API3 SDK (not available): the reader actions MultiTagLocate reads its tags through; no reader is attached to it here, so it reads none.
package com.zebra.rfid.api3;

public class Actions {
    public TagData[] preGetReadTags(int max) {
        return new TagData[0];
    }
}
