/*
 * Switches hardware on or off for a device name, using the id from convertSwitch; id 0 means no
 * match and returns false, and any other id returns true.
 */
package com.lorlanex.device;

import cepri.device.utils.HALMisc;

import com.lorlanex.hardware.ScannerLink;
import com.port.Adapt;
import com.port.SwitchManager;

public class DeviceSwitchManager extends SwitchManager {
    @Override
    public boolean disable(String device) {
        int id = convertSwitch(device);
        if(id == 0){
            return false;
        }
        // Id 102 reaches the scanner through the shared link manager, and the cast holds only
        // while that manager returns a ScannerLink for "SCAN".
        if(102 == id){
            ScannerLink scannerLink=(ScannerLink) Adapt.getLinkmanagerInstance().getLink("SCAN");
            scannerLink.wakeReader(false);
        }

        if(id == 1 || id == 2){
            HALMisc.connectRFID(0);
        }
        if(id == 5 || id == 17){
            HALMisc.connectPSAM(0);
        }
        return true;
    }

    @Override
    public boolean enable(String device) {
        int id = convertSwitch(device);
        if(id == 0){
            return false;
        }
        if(102 ==  id){
            ScannerLink scannerLink=(ScannerLink) Adapt.getLinkmanagerInstance().getLink("SCAN");
            scannerLink.wakeReader(true);
        }
        // Enable picks the HALMisc argument per id: for RFID, 1 for id 1 and 0 for id 2; for PSAM,
        // 0 for id 5 and 1 for id 17. Disable passes 0 for all four ids.
        if(id == 1){
            HALMisc.connectRFID(1);
        }else if(id == 2){
            HALMisc.connectRFID(0);
        }
        if(id == 5){
            HALMisc.connectPSAM(0);
        }else if(id == 17){
            HALMisc.connectPSAM(1);
        }
        return true;
    }
}
