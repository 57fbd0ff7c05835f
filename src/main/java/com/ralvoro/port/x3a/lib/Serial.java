/*
 * Wraps a serial device node: a native call opens it and returns a descriptor, and one input
 * stream and one output stream share that descriptor. Line settings and close are native methods,
 * bound from a library that is loaded when the class initializes.
 */
package com.ralvoro.port.x3a.lib;

import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Serial {
	
    public static final int PARITY_NONE = 0;
    public static final int PARITY_ODD = 1;
    public static final int PARITY_EVEN = 2;
	
	private static final String TAG = "serial";
	private FileDescriptor fd;
	private FileInputStream fileInputStream;
	private FileOutputStream fileOutputStream;
	 
	public Serial(File device) throws IOException {
        // Fails early with an unchecked SecurityException when the node lacks read or write
        // permission, before any native call is made.
        if (!device.canRead() || !device.canWrite()) {
        	throw new SecurityException();	
        }
 
	    fd = open(device.getAbsolutePath());
	
        if (fd == null) {
            Log.e(TAG, "native open returns null");
            throw new IOException();
        }
        fileInputStream = new FileInputStream(fd);
        fileOutputStream = new FileOutputStream(fd);
    }
 
    public InputStream getInputStream() {
        return fileInputStream;
    }
 
    public OutputStream getOutputStream() {
        return fileOutputStream;
    }
 
    // JNI
    private native static FileDescriptor open(String path);
    public native void close();
    public native void setSpeed(int speed); 
    public native void setDataBits(int dataBits); 
    public native void setStopBits(int stopBits); 
    public native void setParity(int parity); 

    /**
     * Settings are applied in the order speed, parity, data bits, stop bits.
     */
    public void setOption(int speed, int parity, int databits, int stopbits) {
        setSpeed(speed);
        setParity(parity);
        setDataBits(databits);
        setStopBits(stopbits);
    }

    public void flushInput() {
        try {
			// Discards only the bytes available right now, so bytes that arrive afterwards stay
			// queued. An IOException is printed and ignored.
			fileInputStream.skip(fileInputStream.available());  
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
 
    static {
        System.loadLibrary("pda");
    }


}
