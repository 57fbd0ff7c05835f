/*
 * Reports no modules, so support is always false and every model is "NONE", while the serial
 * number and OS version still come from the system.
 */
package com.lorlanex.stub;

import android.os.Build;

import com.port.PropertiesManager;
import com.util.SystemUtils;

public class StubPropertiesManager extends PropertiesManager
{
    @Override
    public boolean support(String moduleId)
    {
        return false;
    }

    @Override
    public String getSN()
    {
        return SystemUtils.getSystemProperties("ro.serialno");
    }

    @Override
    public String getVersion()
    {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getDeviceModel(String deviceId)
    {
        return "NONE";
    }
}
