// Stand-in for the vendor SDK's com.selderix.rfid.RfidModuleVersionInfoCallBack: told the RFID module's version.
package com.selderix.rfid;

public interface RfidModuleVersionInfoCallBack {
    void onVersionInfo(String versionInfo);
}
