/*
 * Runs the LaserIRDA device through a Link from Adapt's link manager, with every method using the
 * shared link field. open powers the device, turns its switch on and opens the link with no delay.
 * Transfers re-enable the switch first and return 0 while the port is unopened, and close turns
 * power and switch off.
 */
package com.lorlanex.pda.irda;

import com.lanletix.com.COM;
import com.port.Adapt;
import com.port.Link;

public class LaserIrdaPort extends COM 
{
	private final String deviceName="LaserIRDA";
	Link link=null;

	public void clear_input() 
	{
		if (link==null) return;
		link.clear_input();
	}

	public void close() 
	{
		try
		{
			// Power and switch go off first; an exception from a null link is then swallowed.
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

			Adapt.getPowermanagerInstance().enable(deviceName);
			Adapt.getSwitchmanagerInstance().enable(deviceName);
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
		// A failure to enable the switch does not stop the read.
		try	{		Adapt.getSwitchmanagerInstance().enable(deviceName);	}
		catch(Exception ex) {	}

		return link.read(dataBuff, dataLen, timeout);
	}

	public int  send(byte[] dataBuff, int dataLen, int timeout) 
	{
		if(dataBuff==null) return 0;
		if(link==null) return 0;

		try	{Adapt.getSwitchmanagerInstance().enable(deviceName);	}
		catch(Exception ex) {	}

		return link.write(dataBuff, dataLen, timeout);
	}
}
