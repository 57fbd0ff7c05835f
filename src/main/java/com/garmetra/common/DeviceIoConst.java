/*
 * Failure codes for log, serial and Bluetooth I/O; none equals a status code in AsDeviceConst,
 * though 0xB0 matches PDR_STATUS there.
 */
package com.garmetra.common;

public class DeviceIoConst {
	public static final byte LOG_FAIL			= (byte)0xF6;	

	public static final byte SERIAL_WRITE_FAIL	= (byte)0xF4;
	public static final byte SERIAL_READ_FAIL	= (byte)0xF3;
	public static final byte SERIAL_OPEN_FAIL	= (byte)0xF2;

	public static final byte BLUETOOTH_NOT_AVAILABLE	= (byte)0xB0;
	public static final byte BLUETOOTH_NOT_ENABLE	= (byte)0xB1;
}
