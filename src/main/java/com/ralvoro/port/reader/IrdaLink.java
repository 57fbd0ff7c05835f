/*
 * Opens the base device channel and then starts IR on unit 1, and reports failure if either step
 * fails; close stops IR before it closes the channel.
 */
package com.ralvoro.port.reader;

public class IrdaLink extends DeviceLink{
	
	public IrdaLink(int deviceId) {
		super(deviceId);
	}

	@Override
	public void close() {
		try {
			ModuleChannel iChannel = ModuleChannel.getInstance();
			iChannel.stopIr(1);
		}
		catch(Exception e) {
			
		}
		super.close();
	}
	
	@Override
	public boolean open(String params) {
		try {
			if(!super.open(params))
			{
				return false;
			}
			ModuleChannel iChannel = ModuleChannel.getInstance();
			if(!iChannel.startIr(1, 38000, 50))
			{
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		
		return true;
	}	
}
