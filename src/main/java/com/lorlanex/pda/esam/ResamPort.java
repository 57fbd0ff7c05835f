/*
 * Runs the RESAM device through a Link from Adapt's link manager, with open, send, recv and close
 * all sharing the link field. Calls made before open succeeds return 0 or do nothing. Each
 * transfer turns the switch on again, and close powers the device down before closing the link.
 */
package com.lorlanex.pda.esam;

import com.lanletix.com.COM;
import com.port.Adapt;
import com.port.Link;

public class ResamPort extends COM 
{
	private final String deviceName="RESAM";
	Link link=null;

	public void clear_input() 
	{
		if (link==null) return;
		link.clear_input();
	}

	public void close() 
	{
		// Power and switch are turned off before the link is touched, so they go off even when no
		// link was ever opened; any exception is then swallowed.
		try
		{
			Adapt.getPowermanagerInstance().disable(deviceName);
			Adapt.getSwitchmanagerInstance().disable(deviceName);
			link.close();
			link=null;
		}
		catch(Exception ex) {}
	}

	protected void finalize() 
	{
		close();
	}

	public boolean open(String portName) 
	{
		try
		{
			link=Adapt.getLinkmanagerInstance().getLink(deviceName);
			if (link==null) return false;

			// Power-up order: switch off, power on, wait 20 ms, switch on, wait 50 ms, then open.
			Adapt.getSwitchmanagerInstance().disable(deviceName);
			Adapt.getPowermanagerInstance().enable(deviceName);
			Thread.sleep(20);
			Adapt.getSwitchmanagerInstance().enable(deviceName);
			Thread.sleep(50);

			return link.open(portName);
		}
		catch (Exception ex)
		{
			return false;
		}
	}

	public int  recv(byte[] dataBuff, int dataLen, int timeout) 
	{
		if(dataBuff==null) return 0;
		if(link==null) return 0;

		try
		{
			Adapt.getSwitchmanagerInstance().enable(deviceName);
		}
		catch(Exception ex) {	}

		// Returns whatever the link's read returns; 0 comes back early for a null buffer or an
		// unopened port.
		return link.read(dataBuff, dataLen, timeout);
	}

	public int  send(byte[] dataBuff, int dataLen, int timeout) 
	{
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
