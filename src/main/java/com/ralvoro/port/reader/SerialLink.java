/*
 * Drives a fixed serial device file through the Serial wrapper and tells ModuleChannel when the
 * port is taken and released. open creates the wrapper, calls prepareSerial and then applies the
 * line settings. close undoes this and nulls the field, so read, write and clear_input do nothing
 * and return 0 until the next open.
 */
package com.ralvoro.port.reader;

import com.ralvoro.port.x3a.lib.Serial;
import com.port.Link;

import java.io.File;
import java.io.IOException;

public class SerialLink extends Link {

	private static final File DEVICE_FILE = new File("/dev/ttyMT1");
	private Serial serial = null;
	@Override
	public void clear_input() {
		if(serial == null) {
			return;
		}
		
		serial.flushInput();
	}

	@Override
	public void clear_output() {
		
	}

	@Override
	public void close() {
		if(serial == null) {
			return;
		}
		
		serial.close();
		serial = null;
		ModuleChannel iChannel = ModuleChannel.getInstance();
		iChannel.releaseSerial();
	}

	@Override
	public boolean open(String param) {
		String[] params = param.split(":");
		int baudrate, databit, stopbit, parity;
		baudrate = Integer.parseInt(params[0]);
		databit = Integer.parseInt(params[2]);
		stopbit = Integer.parseInt(params[3]);
		// A stop-bit count of 0 is raised to 1 and other values pass through unchanged, unlike
		// DeviceLink, which maps them to 2 or 0.
		if(stopbit == 0) {
			stopbit = 1;
		}
		if(params[1].equalsIgnoreCase("E") || params[1].equalsIgnoreCase("EVEN")) {
			parity = Serial.PARITY_EVEN;
		}
		else if(params[1].equalsIgnoreCase("O") || params[1].equalsIgnoreCase("ODD")) {
			parity = Serial.PARITY_ODD;
		}
		else {
			parity = Serial.PARITY_NONE;
		}
		
		try {
			serial = new Serial(DEVICE_FILE);
			ModuleChannel iChannel = ModuleChannel.getInstance();
			iChannel.prepareSerial();
			serial.setOption(baudrate, parity, databit, stopbit);
			return true;
		} catch (SecurityException | IOException e) {
			return false;
		}
	}

	@Override
	public int read(byte[] rcv, int offset, int len) {
		if(serial == null) {
			return 0;
		}
		
		try {
			return serial.getInputStream().read(rcv, offset, len);
		} catch (IOException e) {
			return 0;
		}
	}

	@Override
	public int write(byte[] send, int offset, int len) {
		if(serial == null) {
			return 0;
		}
		
		try {
			serial.getOutputStream().write(send, offset, len);
			serial.getOutputStream().flush();
			// The caller's len is returned after the flush, because the stream write itself
			// reports no count.
			return len;
		} catch (IOException e) {
			return 0;
		}
	}

	@Override
	public byte[] xfer(byte[] send, int offset, int len) {
		return null;
	}

}
