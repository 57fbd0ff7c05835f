// Stand-in for the handheld's module power control (nativec tools, not available): remembers what is switched on.
package com.nativec.tools;

public class ModuleManager {
    private static final ModuleManager instance = new ModuleManager();
    private boolean uhf;
    private boolean scan;

    public static ModuleManager newInstance() {
        return instance;
    }

    public boolean getUHFStatus() {
        return uhf;
    }

    public boolean setUHFStatus(boolean on) {
        uhf = on;
        return true;
    }

    public boolean setScanStatus(boolean on) {
        scan = on;
        return true;
    }

    public boolean getScanStatus() {
        return scan;
    }

    public void release() {
        uhf = false;
        scan = false;
    }
}
