// Stand-in for the vendor port library's com.port.LEDManager: drives the handheld's LEDs.
package com.port;

public abstract class LEDManager {
    public abstract void show(int ledType, int ledStatus, int ledFlickerTime);
}
