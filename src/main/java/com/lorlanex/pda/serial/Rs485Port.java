/*
 * Runs the RS485 device through a Link from Adapt's link manager and adds a second switch,
 * RS485Send, which marks the transfer direction. open leaves RS485Send off, so the port starts out
 * reading; send turns it on before each write and recv turns it off before each read. close turns
 * off power, the main switch and RS485Send, then closes the link.
 */
package com.lorlanex.pda.serial;

import com.lanletix.com.COM;
import com.port.Adapt;
import com.port.Link;

public class Rs485Port extends COM 
{
	/**
	 * Switch name toggled per transfer; it is on only during and after send until the next recv or
	 * close.
	 */
	private final String deviceSendName="RS485Send";
	Link link=null;
	
	public void clear_input() {
		if (link==null) return;
		link.clear_input();
	}
	
	public void close() {
		try
		{
			Adapt.getPowermanagerInstance().disable("RS485");
			Adapt.getSwitchmanagerInstance().disable("RS485");
			Adapt.getSwitchmanagerInstance().disable(deviceSendName);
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
			link=Adapt.getLinkmanagerInstance().getLink("RS485");
			if (link==null) return false;

			// RS485Send is forced off before power-up, so a port opened after an earlier send
			// starts in the read state.
			Adapt.getSwitchmanagerInstance().disable(deviceSendName);
			Adapt.getPowermanagerInstance().enable("RS485");
			Adapt.getSwitchmanagerInstance().enable("RS485");
			return link.open(portName);
		}
		catch (Exception ex)
		{
			return false;
		}
	}

	public int recv(byte[] dataBuff, int dataLen, int timeout) {
		if(dataBuff==null) return 0;
		if(link==null) return 0;
		
		try
		{
			Adapt.getSwitchmanagerInstance().enable("RS485");
			// Turning RS485Send off is what sets the read direction, so after a send a later read
			// must come through this method.
			Adapt.getSwitchmanagerInstance().disable(deviceSendName);
		}
		catch(Exception ex) {	}
		
		return link.read(dataBuff, dataLen, timeout);
	}
	
	public int send(byte[] dataBuff, int dataLen, int timeout) {
		
		if(dataBuff==null) return 0;
		if(link==null) return 0;
		
		try
		{
			Adapt.getSwitchmanagerInstance().enable("RS485");
			// Both switches are on before writing; if either enable throws, the error is ignored
			// and the write still runs.
			Adapt.getSwitchmanagerInstance().enable(deviceSendName);
		}
		catch(Exception ex) {	}
		
		return link.write(dataBuff, dataLen, timeout);
	}
}
