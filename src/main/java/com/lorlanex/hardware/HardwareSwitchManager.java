/*
 * Validates switch identifiers; for id 102 it also passes true or false to the scanner link's
 * wakeReader, and accepts every other nonzero id without hardware action.
 */
package com.lorlanex.hardware;

import com.port.Adapt;
import com.port.SwitchManager;

public class HardwareSwitchManager extends SwitchManager
{
    @Override
    public boolean enable(String switchId)
    {
        int swId = SwitchManager.convertSwitch(switchId);

        if (swId == 0) {
            return false;
        }

        // The cast needs the installed link manager to return a ScannerLink for "SCAN"; a null or
        // another Link type throws here.
        if (102 == swId) {
            ((ScannerLink)Adapt.getLinkmanagerInstance().getLink("SCAN")).wakeReader(true);
        }

        return true;
    }

    @Override
    public boolean disable(String switchId)
    {
        int swId = SwitchManager.convertSwitch(switchId);

        if (swId == 0) {
            return false;
        }

        if (102 == swId) {
            ((ScannerLink)Adapt.getLinkmanagerInstance().getLink("SCAN")).wakeReader(false);
        }

        return true;
    }
}
