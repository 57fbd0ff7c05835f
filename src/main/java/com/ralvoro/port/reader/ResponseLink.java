/*
 * Treats a response fetched from ModuleChannel as a read-only link. open fetches the response once
 * and keeps it, read copies from it, and xfer forwards a send buffer to the channel's transfer
 * call.
 */
package com.ralvoro.port.reader;

import com.port.Link;

public class ResponseLink extends Link {

	byte[] response = null;
	@Override
	public void clear_input() {
	
	}

	@Override
	public void clear_output() {
	
	}

	@Override
	public void close() {
		try {
			ModuleChannel iChannel = ModuleChannel.getInstance();
			iChannel.closeResponse();
		}
		catch(Exception e) {
			
		}
	}

	@Override
	public boolean open(String param) {
		try{
			response = ModuleChannel.getInstance().fetchResponse(9600);
		}catch(Exception e){
			response = null;
		}
		
		return response != null;
	}

	@Override
	public int read(byte[] rcv, int offset, int len) {
		if(rcv == null){
			return -1;	
		}
		
		if((offset + len) > rcv.length){
			return -2;	
		}
		
		if(response == null) {
			return 0;
		}
		// Copying always starts at index 0 of the stored response, so repeated reads return the
		// same leading bytes, capped at the response length.
		if(len > response.length) {
			len = response.length;
		}
		System.arraycopy(response, 0, rcv, offset, len);
		return len;
	}


	@Override
	public int write(byte[] send, int offset, int len) {
		return 0;
	}


	@Override
	public byte[] xfer(byte[] send, int offset, int len) {
		if(send == null){
			return null;	
		}
		
		if((offset + len) > send.length){
			return null;	
		}
		
		try {
			return ModuleChannel.getInstance().transfer(send, offset, len);
		} catch (Exception e) {
			return null;
		}
	}

}
