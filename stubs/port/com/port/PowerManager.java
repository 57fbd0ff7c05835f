// Stand-in for the vendor port library's com.port.PowerManager: powers a device of the handheld on or off by name.
package com.port;

public abstract class PowerManager {
    public abstract boolean enable(String powerId);

    public abstract boolean disable(String powerId);

    public abstract boolean check(String powerId);

    public abstract int getBackupPowerSOC();
}
