/*
 * Runs the IRDA device through a Link from Adapt's link manager, with all methods sharing the link
 * field. open turns power and then the switch on with no waits and opens the link. send and recv
 * re-enable the switch before each transfer, and close turns both off and drops the link.
 */
package com.lorlanex.pda.irda;

import com.lanletix.com.COM;
import com.port.Adapt;
import com.port.Link;

public class IrdaPort extends COM 
{
	private final String deviceName="IRDA";
	Link link=null;
	
	public void clear_input() {
		if (link==null) return;
		link.clear_input();
	}
	
	public void close() {
		try
		{
			// Failures here, including a null link, are caught and ignored, so close never throws.
			Adapt.getPowermanagerInstance().disable(deviceName);
			Adapt.getSwitchmanagerInstance().disable(deviceName);
			link.close();
			link=null;
		}
		catch(Exception ex) {}
	}
	
	protected void finalize() {
		close();
	}

	public boolean open(String portName) {
		try
		{
			link=Adapt.getLinkmanagerInstance().getLink(deviceName);
			if (link==null) return false;

			// Unlike the ESAM, RESAM and UHF ports, this device is powered and switched on with no
			// delay before the link opens.
			Adapt.getPowermanagerInstance().enable(deviceName);
			Adapt.getSwitchmanagerInstance().enable(deviceName);
			return link.open(portName);
		}
		catch (Exception ex){	return false;  }
	}

	public int recv(byte[] dataBuff, int dataLen, int timeout) {
		if(dataBuff==null) return 0;
		if(link==null) return 0;
		
		try
		{
			// Errors while enabling the switch are ignored, so the read still happens.
			Adapt.getSwitchmanagerInstance().enable(deviceName);
		}
		catch(Exception ex) {	}
		
		return link.read(dataBuff, dataLen, timeout);
	}
	
	public int send(byte[] dataBuff, int dataLen, int timeout) {
		if(dataBuff==null) return 0;
		if(link==null) return 0;
		
		try
		{
			Adapt.getSwitchmanagerInstance().enable(deviceName);
		}
		catch(Exception ex) {	}
		
		return link.write(dataBuff, dataLen, timeout);
	}
}
