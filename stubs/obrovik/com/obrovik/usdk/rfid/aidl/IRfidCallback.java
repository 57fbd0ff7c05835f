// Stand-in for the handheld RFID SDK (obrovik usdk, not available): told of each tag an inventory reads.
package com.obrovik.usdk.rfid.aidl;

public interface IRfidCallback {
    void onInventoryTag(String epc, String tid, String rssi);

    void onInventoryTagEnd();
}
