/*
 * Checks power identifiers against the device table without switching any power itself.
 */
package com.lorlanex.hardware;

import com.port.Device;
import com.port.PowerManager;

public class HardwarePowerManager extends PowerManager
{
    // 上电
	@Override
	public boolean enable(String powerId)
	{

        // Only an id that converts to 0 is rejected; any other result, negative included, returns
        // true.
        if (Device.convertDevice(powerId) == 0) {
            return false;
        }

        return true;
	}

	// 下电
	@Override
	public boolean disable(String powerId)
	{

        if (Device.convertDevice(powerId) == 0) {
            return false;
        }

        return true;
	}

	@Override
	public boolean check(String powerId)
	{

		return false;
	}

    @Override
    public int getBackupPowerSOC()
    {
        int soc = 0;

        return soc;
    }
}
