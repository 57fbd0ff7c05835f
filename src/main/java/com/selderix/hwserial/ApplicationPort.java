/*
 * Holds one SerialPort, opening it on request with no parity, 8 data bits and 1 stop bit, and
 * closing it later; the getters read values from the currently held port.
 */
package com.selderix.hwserial;

import com.android.hw.SerialPort;
import com.selderix.serial.utils.SerialPortFinder;

import java.io.IOException;
import java.security.InvalidParameterException;

public class ApplicationPort {

	public SerialPortFinder mSerialPortFinder = new SerialPortFinder();

	private SerialPort mSerialPort = null;

	private String path;

	/**
	 * 获取串口信息
	 */
	public SerialPort getSerialPort(String path, int baudsValue) throws SecurityException, IOException,
			InvalidParameterException {
		this.path = path;
		if (mSerialPort == null) {
			mSerialPort = new SerialPort();
		}
		// A second call reuses the same SerialPort object and calls open again with the new path
		// and baud rate.
		mSerialPort.open(this.path, baudsValue, 'N', 8, 1);
		return mSerialPort;
	}

	/**
	 * 关闭串口信息
	 */
	public void closeSerialPort() throws Exception {
		if (mSerialPort != null) {
			if (mSerialPort.getInputStream() != null || mSerialPort.getOutputStream() != null) {
				mSerialPort.close();
			}
			mSerialPort = null;
		}

	}

	public String getSerialValue() {
		// mSerialPort is null before getSerialPort and after closeSerialPort, so both getters
		// throw NullPointerException then.
		return mSerialPort.getSerialValue();
	}

	public int getBaudRatesValue() {
		return mSerialPort.getBaudRatesValue();
	}

}
