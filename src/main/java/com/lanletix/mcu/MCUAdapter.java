/*
 * Creates one McuPort on the first getMCUInstance call and returns that stored instance
 * afterwards.
 */
package com.lanletix.mcu;

import com.lorlanex.pda.mcu.impl.McuPort;

public class MCUAdapter {
	
	private static MCU mcuAdapter ;
	
	private static MCU getMCUAdapt() {
		if (mcuAdapter == null) {
			mcuAdapter = new McuPort() ;
		}
		return mcuAdapter ;
	}
	
	public static MCU getMCUInstance(){
		return getMCUAdapt();
	}
	
}
