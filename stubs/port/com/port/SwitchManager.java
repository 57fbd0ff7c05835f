// Stand-in for the vendor port library's com.port.SwitchManager: switches a device of the handheld on or off by name.
package com.port;

public abstract class SwitchManager {
    public abstract boolean enable(String switchId);

    public abstract boolean disable(String switchId);

    /** The switch id of a device name; 0 when the name is not known. */
    public static int convertSwitch(String name) {
        if ("SCAN".equalsIgnoreCase(name)) {
            return 102;
        }
        return Device.convertDevice(name);
    }
}
