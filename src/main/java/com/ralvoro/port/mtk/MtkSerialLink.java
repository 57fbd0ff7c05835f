/*
 * Drives the fixed UART /dev/ttyMT2 through the Serial class: open creates the port, then read and
 * write use its input and output streams directly. read takes only what is already buffered, so it
 * does not wait for data.
 */
package com.ralvoro.port.mtk;

import android.util.Log;

import com.ralvoro.port.x3a.lib.Serial;
import com.port.Link;

import java.io.File;
import java.io.IOException;

public class MtkSerialLink extends Link {
    private final File devicePath = new File("/dev/ttyMT2");
    private Serial serial = null;
    private byte[] readBuffer;

    public MtkSerialLink() {
        // Scratch buffer that caps a single read at 10240 bytes.
        readBuffer = new byte[10240];
    }

    @Override
    public void close() {
        try {
            serial.close();
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean open(String arg) {
        String args[] = arg.split(":");

        // Only the baud-rate field of arg is used; the port is always set to parity 0, 8 data bits
        // and 1 stop bit. A non-numeric first field throws NumberFormatException before the try.
        int baudrate = Integer.parseInt(args[0]);

        try {
            serial = new Serial(devicePath);
            serial.setOption(baudrate, 0, 8, 1);
            return true;
        } catch (Exception ex) {
            try {
                Log.d("Debug", "open exception： " + ex.getMessage());
            } catch (Exception ex1) {
            }
        }
        return false;
    }

    @Override
    public void clear_input() {
        serial.flushInput();
    }

    @Override
    public void clear_output() {
    }

    byte[] payload = null;

    @Override
    public byte[] xfer(byte[] tx, int size, int timeout) {
        return null;
    }

    @Override
    public int read(byte[] rx, int offset, int size) {
        if (rx == null)
            return -1;
        if (offset + size > rx.length)
            return -2;

        try {
            int unReadCount = serial.getInputStream().available();
            if (unReadCount > readBuffer.length) {
                unReadCount = readBuffer.length;
            }
            // The count is clamped to the scratch buffer, then size is clamped to what was
            // actually read, so the result never exceeds either; with nothing available, 0 is
            // returned.
            int readCount = serial.getInputStream().read(readBuffer, 0, unReadCount);
            if (size > readCount) {
                size = readCount;
            }
            System.arraycopy(readBuffer, 0, rx, offset, size);
        } catch (IOException e) {
            e.printStackTrace();
            size = 0;
        }

        // On IOException 0 is returned as nothing was copied.
        return size;
    }

    @Override
    public int write(byte[] tx, int offset, int size) {
        int writeCount = 0;
        if (tx == null)
            return -1;
        if (offset + size > tx.length)
            return -2;
        try {
            // Flushing after each write pushes the bytes out at once; any exception makes the
            // method report 0 bytes written instead of size.
            serial.getOutputStream().write(tx, offset, size);
            serial.getOutputStream().flush();
            writeCount = size;
        } catch (Exception e) {
        }

        return writeCount;
    }
}
