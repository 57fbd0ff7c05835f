// Stand-in for the vendor SDK's com.selderix.rfid.RfidReaderMangeModuleInfoCallBack: told the RFID module's battery and power state.
package com.selderix.rfid;

import java.util.Map;

public interface RfidReaderMangeModuleInfoCallBack {
    void onReadBatteryInfo(Map<String, Object> batteryInfoMap);

    void onModuleStatus(String modelStatusCode);
}
