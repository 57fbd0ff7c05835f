// Stand-in for the vendor SDK's com.lanletix.mcu.MCU: the handheld's MCU interface.
package com.lanletix.mcu;

public abstract class MCU {
}
