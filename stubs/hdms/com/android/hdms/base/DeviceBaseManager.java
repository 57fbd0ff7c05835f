// Stand-in for the handheld device manager SDK (hdms, not available): base of the device's module managers.
package com.android.hdms.base;

public class DeviceBaseManager {
}
