// Stand-in for the vendor SDK's com.melvanix.Interface.ISearchDevice: receives the readers that a network search finds.
package com.melvanix.Interface;

import com.melvanix.Models.Device_Model;

public interface ISearchDevice {
    void DeviceInfo(Device_Model model);

    void DebugMsg(String msg);
}
