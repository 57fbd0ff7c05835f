/*
 * A Link over the serial device /dev/ttyMT1. On open it calls ModuleDriver.enableSerial and then
 * applies baud rate, parity, data bits and stop bits from devID. close calls disableSerial and
 * releases the Serial. Every method checks serial for null first, so calls before open or after
 * close return 0 or do nothing. Unlike ModuleLink, read and write do not check the buffer
 * arguments; they pass them straight to the Serial streams.
 */
package com.ralvoro.port.link;

import com.ralvoro.port.x3a.lib.Serial;
import com.port.Link;

import java.io.File;
import java.io.IOException;

public class TtyMt1Link extends Link {
    final static private File ttyPath = new File("/dev/ttyMT1");
    private Serial serial = null;

    @Override
    public void clear_input() {
        if (serial == null) {
            return;
        }

        serial.flushInput();
        return;
    }

    @Override
    public void clear_output() {
        return;
    }

    @Override
    public void close() {
        if (serial == null) {
            return;
        }

        serial.close();
        // Clearing serial turns a second close into a no-op, so disableSerial runs once for each
        // opened port.
        serial = null;
        // The result of getInstance is discarded; enableSerial and disableSerial are called
        // statically.
        ModuleDriver.getInstance();
        ModuleDriver.disableSerial();
        return;
    }

    @Override
    public boolean open(String devID) {
        // For example, "115200:O:8:0" gives baud 115200, parity 1, 8 data bits and, through the
        // rule below, 1 stop bit. Any other letter in the second field leaves parity 0.
        String[] items = devID.split(":");
        int baudRate = Integer.parseInt(items[0]);
        int parity = 0;
        int dataBits = Integer.parseInt(items[2]);
        int stopBits = Integer.parseInt(items[3]);

        // a stop-bit count of 0 is treated as 1
        if (stopBits == 0) {
            stopBits = 1;
        }

        if (items[1].equalsIgnoreCase("E") || items[1].equalsIgnoreCase("EVEN")) {
            parity = 2;
        } else if (items[1].equalsIgnoreCase("O") || items[1].equalsIgnoreCase("ODD")) {
            parity = 1;
        }

        try {
            // If setOption throws anything other than the two exceptions caught here, the
            // exception reaches the caller. By then serial is already assigned and enableSerial
            // has already run.
            serial = new Serial(ttyPath);
            ModuleDriver.getInstance();
            ModuleDriver.enableSerial();

            serial.setOption(baudRate, parity, dataBits, stopBits);
        } catch (SecurityException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (serial == null) {
            return 0;
        }

        try {
            // This returns the stream's own result, which is -1 at end of stream. An invalid
            // offset or length makes InputStream.read throw IndexOutOfBoundsException, which is
            // not caught here.
            length = serial.getInputStream().read(buffer, offset, length);
        } catch (IOException e) {
            return 0;
        }
        return length;
    }

    @Override
    /**
     *  @param length 要发送的数据长度
     *
     *  @return 返回实际发送的数据长度（>=0）
     */
    public int write(byte[] buffer, int offset, int length) {
        if (serial == null) {
            return 0;
        }

        try {
            serial.getOutputStream().write(buffer, offset, length);
            serial.getOutputStream().flush();
        } catch (IOException e) {
            return 0;
        }
        // Success reports the full length; an IOException or a port that is not open gives 0, so
        // this never returns a negative value.
        return length;
    }

    @Override
    public byte[] xfer(byte[] senddata, int waittime, int count) {
        return null;
    }
}
