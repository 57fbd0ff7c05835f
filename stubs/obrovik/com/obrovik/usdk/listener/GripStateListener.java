// Stand-in for the handheld RFID SDK (obrovik usdk, not available): told when the grip's state changes.
package com.obrovik.usdk.listener;

public interface GripStateListener {
    void listener(int state);
}
