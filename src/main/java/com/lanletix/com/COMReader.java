/*
 * Hands out one shared port object per named channel, creating each on first request.
 * getCOMInstance matches the name case-insensitively against seven fixed names and delegates to
 * the matching getter; a null or unmatched name returns null. Each getter is static synchronized,
 * so concurrent first calls build only one instance, and later calls return that same object.
 */
package com.lanletix.com;

import com.lorlanex.pda.esam.EsamPort;
import com.lorlanex.pda.esam.ResamPort;
import com.lorlanex.pda.irda.IrdaPort;
import com.lorlanex.pda.irda.LaserIrdaPort;
import com.lorlanex.pda.serial.Rs232Port;
import com.lorlanex.pda.serial.Rs485Port;
import com.lorlanex.pda.uhf.UhfPort;

public class COMReader {
	
	/**
	 * Each field stays null until its getter first runs, then holds that port for the life of the
	 * class.
	 */
	private static COM irdaCom ;
	private static COM esamCom ;
	private static COM laserIrCom ;
	private static COM rs232Com ;
	private static COM rs485Com ;
	private static COM rfextCom ;
	private static COM resamCom ;
	
	/**
	 * For example "rfext" and "RFExt" both reach getRfextCom, which builds a UhfPort.
	 */
	public static COM getCOMInstance(String agentId) {
		if(agentId == null){
			return null ;
		} else if (agentId.equalsIgnoreCase("IRDA")) {
			return getIrdaCom() ;
		} else if (agentId.equalsIgnoreCase("ESAM")) {
			return getEsamCom() ;
		} else if (agentId.equalsIgnoreCase("RS232")) {
			return getRs232Com() ;
		} else if (agentId.equalsIgnoreCase("RS485")) {
			return getRs485Com() ;
		} else if (agentId.equalsIgnoreCase("RFExt")) {
			return getRfextCom() ;
		} else if (agentId.equalsIgnoreCase("LaserIRDA")) {
			return getLaserIrCom() ;
		} else if (agentId.equalsIgnoreCase("RESAM")) {
			return getREsamCom() ;
		} else {
			return null ;
		}
	}
	
	
	public static synchronized COM getEsamCom() {
		if (esamCom == null) {
			esamCom =  new EsamPort() ;
		}
		return esamCom;
	}
	
	public static synchronized COM getIrdaCom() {
		if (irdaCom == null) {
			irdaCom =  new IrdaPort() ;
		}
		return irdaCom;
	}
	
	public static synchronized COM getLaserIrCom() {
		if (laserIrCom == null) {
			laserIrCom =  new LaserIrdaPort() ;
		}
		return laserIrCom;
	}
	
	public static synchronized COM getREsamCom() {
		if (resamCom == null) {
			resamCom =  new ResamPort() ;
		}
		return resamCom;
	}
	
	public static synchronized COM getRfextCom() {
		if (rfextCom == null) {
			rfextCom =  new UhfPort() ;
		}
		return rfextCom;
	}
	
	public static synchronized COM getRs232Com() {
		if (rs232Com == null) {
			rs232Com =  new Rs232Port() ;
		}
		return rs232Com;
	}
	
	public static synchronized COM getRs485Com() {
		if (rs485Com == null) {
			rs485Com =  new Rs485Port() ;
		}
		return rs485Com;
	}

}
