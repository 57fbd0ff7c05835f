// Stand-in for the handheld RFID SDK (obrovik usdk, not available): a tag found.
package com.obrovik.usdk.bean;

public class Tag6C {
    public String epc;
    public int rssi;
}
