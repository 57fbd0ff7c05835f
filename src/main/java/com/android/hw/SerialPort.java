/*
 * Opens a serial device through the native hwSerial library and exposes it as a pair of Java
 * streams. open() checks the path, the file permissions and the line settings, then asks
 * nativeSerialPortOpen for a FileDescriptor and wraps that one descriptor in both an input stream
 * and an output stream. getInputStream and getOutputStream return null until open succeeds.
 * close() delegates to native_close and leaves the stream fields set.
 */
package com.android.hw;

import android.text.TextUtils;

import com.selderix.utils.LogHelper;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
	private static final String TAG = "SerialPort";
	private String serialValue = null;
	private int baudratesValue = 0;

	private FileDescriptor mFd;
	private FileInputStream mFileInputStream;
	private FileOutputStream mFileOutputStream;

	public int open(String pathValue, int baudrate, char paritybit, int databit, int stopbit)
			throws SecurityException, IOException {
		// These are recorded before any check, so the getters report the last attempted path and
		// baud rate even when open throws or returns -2.
		serialValue = pathValue;
		baudratesValue = baudrate;
		LogHelper.e(TAG, "open()---path:" + pathValue + "  speed == " + baudrate);
		if (TextUtils.isEmpty(pathValue)) {
			throw new SecurityException();
		}

		/* Check access permission */
		File device = new File(pathValue);
		if (!device.canRead() || !device.canWrite()) {
				throw new SecurityException();
		}
		
		// Invalid settings return -2 instead of throwing: the baud rate must be 300 to 460800,
		// parity O, E or N in either case, 5 to 8 data bits and 1 or 2 stop bits. For example,
		// 115200, 'n', 8, 1 passes, while 200 baud returns -2.
		if ((300 > baudrate) || (baudrate > 460800)) {
			return -2;
		}

		if ((paritybit != 'O') && (paritybit != 'o') && (paritybit != 'E') && (paritybit != 'e')
				&& (paritybit != 'N') && (paritybit != 'n')) {
			return -2;
		}

		if (!((5 <= databit) && (databit <= 8))) {
			return -2;
		}

		if (!((1 <= stopbit) && (stopbit <= 2))) {
			return -2;
		}
		String absPath = device.getAbsolutePath();
		LogHelper.e(TAG, "nativeSerialPortOpen start");
		mFd = nativeSerialPortOpen(absPath, baudrate, paritybit, databit, stopbit);
		LogHelper.e(TAG, "nativeSerialPortOpen end");
		if (mFd == null) {
			LogHelper.e(TAG, "native open returns null");
			throw new IOException();
		}
		
		mFileInputStream = new FileInputStream(mFd);
		mFileOutputStream = new FileOutputStream(mFd);
		
		return 0;
	}


	public String getSerialValue() {
		return serialValue;
	}
	
	public int getBaudRatesValue() {
		return baudratesValue;
	}

	public int close() {
		return native_close();
	}

	public InputStream getInputStream() {
		return mFileInputStream;
	}

	public OutputStream getOutputStream() {
		return mFileOutputStream;
	}

	private static native FileDescriptor native_open(String path, int speed, int flag);
	private native FileDescriptor nativeSerialPortOpen(String path, int baudrate, char paritybit, int databit, int stopbit);
	public native int native_close();

	static {
		// Runs when the class loads, so a missing library fails on first use of SerialPort, before
		// open is reached.
		System.loadLibrary("hwSerial");
	}
}
