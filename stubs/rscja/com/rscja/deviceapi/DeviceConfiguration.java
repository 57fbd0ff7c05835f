// Stand-in for the Chainway (rscja) device SDK (not available): the configuration of a module for this device model.
package com.rscja.deviceapi;

import android.os.Build;

import com.rscja.deviceapi.exception.ConfigurationException;

public class DeviceConfiguration {
    private final String deviceName;

    private DeviceConfiguration(String deviceName) {
        this.deviceName = deviceName;
    }

    public static DeviceConfiguration builder1DConfiguration() throws ConfigurationException {
        return new DeviceConfiguration(Build.MODEL);
    }

    public String getDeviceName() {
        return deviceName;
    }
}
