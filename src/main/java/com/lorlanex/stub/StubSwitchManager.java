/*
 * Accepts any switch id that convertSwitch maps to a nonzero value and rejects 0, without touching
 * hardware.
 */
package com.lorlanex.stub;

import com.port.SwitchManager;

public class StubSwitchManager extends SwitchManager
{
    @Override
    public boolean enable(String switchId)
    {
        int id = convertSwitch(switchId);
        if (id != 0)
            return true;
        else
            return false;
    }

    @Override
    public boolean disable(String switchId)
    {
        int id = convertSwitch(switchId);
        if (id != 0)
            return true;
        else
            return false;
    }
}
