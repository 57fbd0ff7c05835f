/*
 * Accepts every LED request and does nothing with it.
 */
package com.lorlanex.stub;

import com.port.LEDManager;

public class StubLedManager extends LEDManager
{
    @Override
    public void show(int ledType, int ledStatus, int ledFlickerTime)
    {
        return;
    }
}
