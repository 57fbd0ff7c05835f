// Stand-in for the Honeywell RFID service SDK (not available).
package com.honeywell.rfidservice.rfid;

public interface OnTagReadListener {
    void onTagRead(TagReadData[] tags);
}
