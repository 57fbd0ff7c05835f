/*
 * Binds the abstract link calls to one numbered channel of the ModuleChannel singleton, and passes
 * the stored device id on each call. open parses a colon-separated settings string, closes the
 * channel and reopens it with those settings. read and write check the buffer first: they return
 * -1 for null and -2 when offset plus len overruns it. Channel exceptions are caught, so open
 * returns false and read and write return 0.
 */
package com.ralvoro.port.reader;

import com.port.Link;

public class DeviceLink extends Link {

	private int deviceId;
	
	public DeviceLink(int deviceId) {
		this.deviceId = deviceId;
	}
	@Override
	public void clear_input() {
		try {
			ModuleChannel iChannel = ModuleChannel.getInstance();
			iChannel.clearInput(deviceId);
		} catch (Exception e) {
			
		}
	}

	@Override
	public void clear_output() {
		try {
			ModuleChannel iChannel = ModuleChannel.getInstance();
			iChannel.clearOutput(deviceId);
		} catch (Exception e) {
			
		}
	}

	@Override
	public void close() {
		try {
			ModuleChannel iChannel = ModuleChannel.getInstance();
			iChannel.closeChannel(deviceId);
		}
		catch(Exception e) {
			
		}
	}

	@Override
	public boolean open(String params) {
		// The expected format is baud:parity:databits:stopbits. For "9600:E:8:1" this gives baud
		// 9600, parity 2 and stop-bit code 0, because only a stop value of 2 is kept. Parsing
		// happens outside the try, so a short or non-numeric string throws.
		String[] lk = params.split(":");
		int baudrate, databit, stopBit, parity;
		baudrate = Integer.parseInt(lk[0]);
		databit = Integer.parseInt(lk[2]);
		stopBit = 2 == Integer.parseInt(lk[3]) ? 2 : 0;
		if(lk[1].equalsIgnoreCase("E") || lk[1].equalsIgnoreCase("EVEN")) {
			parity = 2;
		}
		else if(lk[1].equalsIgnoreCase("O") || lk[1].equalsIgnoreCase("ODD")) {
			parity = 1;
		}
		else {
			parity = 0;
		}
		try {
			ModuleChannel iChannel = ModuleChannel.getInstance();
			// close any previous session on this channel before reopening
			iChannel.closeChannel(deviceId);
			return iChannel.openChannel(deviceId, baudrate, databit, stopBit, parity);
		}
		catch(Exception e) {
		}
		
		return false;
	}

	@Override
	public int read(byte[] rcv, int offset, int len) {
		if(rcv == null){
			return -1;	
		}
		
		if((offset + len) > rcv.length){
			return -2;	
		}
		
		try {
			return ModuleChannel.getInstance().readChannel(deviceId, rcv, offset, len);
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public int write(byte[] send, int offset, int len) {
		if(send == null){
			return -1;	
		}
		
		if((offset + len) > send.length){
			return -2;	
		}
		
		try {
			return ModuleChannel.getInstance().writeChannel(deviceId, send, offset, len);
		} catch (Exception e) {
			
		}
		
		return 0;
	}

	@Override
	public byte[] xfer(byte[] send, int offset, int len) {
		return null;
	}

}
