// Stand-in for the handheld's module power control (naz serial port, not available): remembers what is switched on.
package com.naz.serial.port;

public class ModuleManager {
    private static final ModuleManager instance = new ModuleManager();
    private boolean uhf;
    private boolean scan;

    public static ModuleManager newInstance() {
        return instance;
    }

    public boolean getScanStatus() {
        return scan;
    }

    public boolean setScanStatus(boolean on) {
        scan = on;
        return true;
    }

    public boolean setUHFStatus(boolean on) {
        uhf = on;
        return true;
    }

    public void release() {
        uhf = false;
        scan = false;
    }
}
