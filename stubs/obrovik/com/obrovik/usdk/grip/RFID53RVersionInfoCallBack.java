// Stand-in for the handheld RFID SDK (obrovik usdk, not available): told the grip module's version.
package com.obrovik.usdk.grip;

public interface RFID53RVersionInfoCallBack {
    void onVersionInfo(String versionInfo);
}
