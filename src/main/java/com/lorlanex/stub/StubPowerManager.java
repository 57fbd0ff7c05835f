/*
 * Validates power identifiers without any hardware action: enable and disable return false only
 * when Device.convertDevice maps the id to 0, check always returns false and the backup charge is
 * always 0.
 */
package com.lorlanex.stub;

import com.port.Device;
import com.port.PowerManager;

public class StubPowerManager extends PowerManager
{
    @Override
    public boolean enable(String powerId)
    {
        int deviceId = Device.convertDevice(powerId);
        if (deviceId == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean disable(String powerId)
    {
        int deviceId = Device.convertDevice(powerId);
        if (deviceId == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean check(String powerId)
    {
        return false;
    }

    @Override
    public int getBackupPowerSOC()
    {
        return 0;
    }
}
