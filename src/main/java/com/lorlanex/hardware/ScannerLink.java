/*
 * Turns the scanner's blocking decode call into a byte stream read through Link.read. The
 * constructor starts a reader thread that waits for wakeReader(true), clears the shared buffer,
 * runs Scanner.Decode with a 5000 timeout and copies the result in. read then drains that buffer
 * from readPos. All shared fields are guarded by lock, while the decode itself runs outside it, so
 * read and wakeReader are not held up during a scan.
 */
package com.lorlanex.hardware;

import cepri.device.utils.Scanner;

import com.port.Link;

import java.util.Arrays;

public class ScannerLink extends Link {
    Object lock = new Object();
    /**
     * Remembers a wake that arrives while the thread is decoding, so the notify is not lost and
     * the next decode starts at once.
     */
    boolean wakePending = false;
    /**
     * Only the first 1024 bytes are ever filled, since the copy loop is bounded by the decode
     * buffer size.
     */
    byte[] buffer = new byte[2048];
    int readPos = 0;
    int dataLength=0;
    public ScannerLink() {
        Thread readerThread = new Thread() {
            public void run() {
                while(true) {
                    synchronized (lock) {
                        try {
                            // Blocks until wakeReader(true) notifies, unless a wake is already
                            // pending; an interrupt also ends the wait, so a decode can start
                            // without a wake.
                            if (!wakePending) {
                                lock.wait();
                            }
                        } catch (InterruptedException e) {

                        }
                        wakePending = false;
                        Arrays.fill(buffer, (byte)0);
                        readPos = 0;
                        dataLength=0;
                    }
                    byte[] tmp_buffer = new byte[1024];
                    Scanner.Decode(5000, tmp_buffer, 0, 1024);
                    synchronized (lock) {
                        // The copy stops at the first zero byte, so a decoded result "AB" followed
                        // by zeros gives dataLength 2. Until this copy runs, read returns 0
                        // because dataLength was reset before the decode.
                        dataLength=0;
                        for(int i=0;i<1024;i++) {
                            if(tmp_buffer[i]==0) {
                                break;
                            }
                            buffer[dataLength++]=tmp_buffer[i];
                        }
                    }
                }
            }
        };
        readerThread.start();
    }

    public void wakeReader(boolean enable) {
        synchronized (lock) {
            if(enable) {
                wakePending = true;
                lock.notify();
            }
            else {
                Scanner.Cancel();
            }
        }
    }

    @Override
    public void clear_input() {

    }

    @Override
    public void clear_output() {

    }

    @Override
    public void close() {
        try {
            Scanner.DeInit();
        }
        catch (Exception e) {
            return;
        }
    }

    @Override
    public boolean open(String param) {
        try {
            Scanner.Init();
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    @Override
    public int read(byte[] buf, int srcPos, int size) {
        if(buf==null) {
            return -1;
        }
        // Returns -1 for a null buffer and -2 when srcPos plus size runs past the end of the
        // buffer, before touching shared state.
        if(srcPos+size>buf.length) {
            return -2;
        }
        synchronized (lock) {
            // Size is cut to what is left: after "AB", read(buf, 0, 10) returns 2 and a second
            // call returns 0.
            if (size > dataLength - readPos) {
                size = dataLength - readPos;
            }
            if (size > 0) {
                System.arraycopy(buffer,readPos, buf, srcPos, size);
                readPos+=size;
            }
            return size;
        }
    }
    /**
     * The scanner is input-only through this link: write always reports 0 bytes and xfer returns
     * null.
     */
    @Override
    public int write(byte[] buf, int srcPos, int size) {
        return 0;
    }
    @Override
    public byte[] xfer(byte[] buf, int size, int timeout) {
        return null;
    }
}
