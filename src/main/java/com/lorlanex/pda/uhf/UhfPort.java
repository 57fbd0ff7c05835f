/*
 * Runs the UHF device through a Link from Adapt's link manager, with all methods sharing the link
 * field. open must succeed before send or recv do anything; until then they return 0. Power-up is
 * staged with waits, transfers re-enable the switch first, and close turns power and switch off
 * before closing the link.
 */
package com.lorlanex.pda.uhf;

import com.lanletix.com.COM;
import com.port.Adapt;
import com.port.Link;

public class UhfPort extends COM 
{
	private final String deviceName="UHF";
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
			// Power and switch go off even when link is null; the resulting exception is caught
			// and ignored.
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

			// The switch stays off while power rises; it is turned on after 20 ms and the link
			// opens 50 ms later.
			Adapt.getSwitchmanagerInstance().disable(deviceName);
			Adapt.getPowermanagerInstance().enable(deviceName);
			Thread.sleep(20);
			Adapt.getSwitchmanagerInstance().enable(deviceName);
			Thread.sleep(50);

			return link.open(portName);
		}
		catch (Exception ex) { return false; }
	}

	public int recv(byte[] dataBuff, int dataLen, int timeout) 
	{
		if(dataBuff==null) return 0;
		if(link==null) return 0;

		try
		{
			Adapt.getSwitchmanagerInstance().enable(deviceName);
		}
		catch(Exception ex) {	}

		// The result is whatever the link's read returns; switch errors above do not stop it.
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
