/*
 * Forwards each LED request unchanged to the hardware LED library call.
 */
package com.lorlanex.hardware;

import com.ralvoro.port.x3a.lib.LED;
import com.port.LEDManager;

public class HardwareLedManager extends LEDManager
{
    @Override
    public void show(int ledType, int ledStatus, int ledFlickerTime)
    {
        LED.led(ledType, ledStatus, ledFlickerTime);
    }
}
