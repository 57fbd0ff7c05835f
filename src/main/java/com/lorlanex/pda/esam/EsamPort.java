/*
 * Runs the ESAM device through a Link taken from Adapt's link manager, and every method shares the
 * one link field. open must succeed first: until link is set, send and recv return 0 and
 * clear_input does nothing. close turns power and switch off, closes the link and clears the
 * field.
 */
package com.lorlanex.pda.esam;

import com.lanletix.com.COM;
import com.port.Adapt;
import com.port.Link;

public class EsamPort extends COM 
{
	private final String deviceName="ESAM";
	/**
	 * Set by open and reset to null by close; null means the port is not open.
	 */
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

			// The switch is held off while power comes up and is turned on only after 20 ms; the
			// link opens 50 ms after that, 70 ms after power-on in all.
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
			// If turning the switch on fails, the error is ignored and the read still goes ahead.
			Adapt.getSwitchmanagerInstance().enable(deviceName);
		}
		catch(Exception ex) {	}
		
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
