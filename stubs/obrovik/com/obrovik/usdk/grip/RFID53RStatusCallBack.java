// Stand-in for the handheld RFID SDK (obrovik usdk, not available): told of the grip module's battery and power state.
package com.obrovik.usdk.grip;

public interface RFID53RStatusCallBack {
    void onReadBatteryInfo(int level, boolean charging);

    void onModuleStatus(int status);
}
