/*
 * Sends LED commands through the k3a variant for device types 3 and 5, and through the generic
 * call otherwise.
 */
package com.ralvoro.port.reader;

import com.ralvoro.port.x3a.lib.LED;
import com.port.Adapt;
import com.port.LEDManager;

public class ReaderLedManager extends LEDManager {
	@Override
	public void show(int led, int on, int Blink)
	{
		if(Adapt.getDeviceType() == 3 || Adapt.getDeviceType() == 5)
		{
			LED.led_k3a(led, on, Blink);
		} else {
			LED.led(led, on, Blink);
		}
	}
}
