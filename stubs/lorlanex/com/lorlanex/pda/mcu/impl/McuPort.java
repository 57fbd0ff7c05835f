// Stand-in for the vendor SDK's com.lorlanex.pda.mcu.impl.McuPort: the handheld's MCU.
package com.lorlanex.pda.mcu.impl;

import com.lanletix.mcu.MCU;

public class McuPort extends MCU {
}
