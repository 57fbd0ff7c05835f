/*
 * A plain holder of seven public int settings, with no behaviour.
 */
package com.garmetra.rfid;

public class AsDeviceRfidFhLbtParam {
	public int sensetime;
	public int readtime;
	public int cwmode;
	public int idletime;
	public int fhmode;
	public int lbtmode;
	public int lbtlevel;
}
