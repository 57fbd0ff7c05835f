// Stand-in for the handheld device manager SDK (hdms, not available): hands out the device's module managers.
package com.android.hdms;

import com.android.hdms.base.DeviceBaseManager;
import com.android.hdms.device.DeviceControlManager;
import com.android.hdms.scanner.DeviceScanManager;
import com.android.hdms.scanner.ScanManager;

public class HDMSManager {
    public enum MODULE_TYPE {
        SCANNER, DEVICE_CONTROL
    }

    private static final HDMSManager instance = new HDMSManager();
    private ScanManager scanManager;
    private DeviceControlManager deviceControlManager;

    public static HDMSManager getInstance() {
        return instance;
    }

    public synchronized DeviceBaseManager getModuleManager(MODULE_TYPE type) {
        switch (type) {
            case SCANNER:
                if (scanManager == null) scanManager = new DeviceScanManager();
                return scanManager;
            case DEVICE_CONTROL:
                if (deviceControlManager == null) deviceControlManager = new DeviceControlManager();
                return deviceControlManager;
            default:
                return null;
        }
    }
}
