// Stand-in for the handheld device manager SDK (hdms, not available): the device's system properties.
package com.android.hdms.device;

import com.android.hdms.base.DeviceBaseManager;

import java.util.HashMap;
import java.util.Map;

public class DeviceControlManager extends DeviceBaseManager {
    private final Map<String, String> properties = new HashMap<>();

    public synchronized String getSystemProperty(String key, String defaultValue) {
        return properties.containsKey(key) ? properties.get(key) : defaultValue;
    }

    public synchronized void setSystemProperty(String key, String value) {
        properties.put(key, value);
    }
}
