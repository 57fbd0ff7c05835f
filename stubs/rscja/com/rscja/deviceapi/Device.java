// Stand-in for the Chainway (rscja) device SDK (not available): a module of the handheld that is switched on with init and off with free.
package com.rscja.deviceapi;

public abstract class Device {
    private boolean powerOn;

    public abstract boolean init();

    public abstract boolean free();

    public boolean isPowerOn() {
        return powerOn;
    }

    protected void setPowerOn(boolean powerOn) {
        this.powerOn = powerOn;
    }
}
