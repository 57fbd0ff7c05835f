package com.garmetra.rfid;

/**
 * Channel number and offset pair; plain holder with no checks.
 */
public class AsDeviceRfidChannelInfo {
	/**
	 * Description :
	 * Channel number.
	 */
	public int channel_num;
	
	/**
	 * Description :
	 * Channel offset.
	 */
	public int channel_offset;
}
