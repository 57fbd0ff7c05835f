/*
 * Runs the RS232 device through a Link that Adapt's link manager returns for "RS232", with all
 * methods sharing the link field. open turns power on and then the switch, and close reverses that
 * order. send and recv re-enable the switch before each transfer and return 0 while no link is
 * open.
 */
package com.lorlanex.pda.serial;

import com.lanletix.com.COM;
import com.port.Adapt;
import com.port.Link;

public class Rs232Port extends COM 
{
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
			// Switch goes off before power, the reverse of open; any exception, such as from a
			// null link, is swallowed.
			Adapt.getSwitchmanagerInstance().disable("RS232");
			Adapt.getPowermanagerInstance().disable("RS232");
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
			link=Adapt.getLinkmanagerInstance().getLink("RS232");
			if (link==null) return false;

			Adapt.getPowermanagerInstance().enable("RS232");
			Adapt.getSwitchmanagerInstance().enable("RS232");

			return link.open(portName);
		}
		catch (Exception ex)
		{
			return false;
		}
	}

	public int recv(byte[] dataBuff, int dataLen, int timeout) 
	{
		if (dataBuff==null) return 0;
		if (link==null) return 0;

		// Enable errors are ignored so the read still runs.
		try	{Adapt.getSwitchmanagerInstance().enable("RS232");}
		catch(Exception ex){}
		
		return link.read(dataBuff, dataLen, timeout);
	}

	public int send(byte[] dataBuff, int dataLen, int timeout) 
	{
		if (dataBuff==null) return 0;
		if (link==null) return 0;
		
		try	{Adapt.getSwitchmanagerInstance().enable("RS232");}
		catch(Exception ex){}
		
		return link.write(dataBuff, dataLen, timeout);
	}
}
