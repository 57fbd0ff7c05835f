/*
 * Exposes /dev/ttySAC1 as a Link: open parses a colon-separated settings string and creates the
 * Serial port, read and write use its streams, and close releases it. The serial field doubles as
 * the open state: clear_input, close, read and write do nothing or return 0 while it is null.
 */
package com.ralvoro.port.serial;

import com.ralvoro.port.x3a.lib.Serial;
import com.port.Link;

import java.io.File;
import java.io.IOException;

public class SerialLink extends Link {
    private static final File devicePath = new File("/dev/ttySAC1");
    private Serial serial = null;

    @Override
    public void clear_input() {
        if (serial == null) return;

        serial.flushInput();
    }

    @Override
    public void clear_output() {
    }

    @Override
    public void close() {
        if (serial == null) return;

        serial.close();
        // Clearing the field makes later calls no-ops until open creates a new port.
        serial = null;
    }

    /**
     * @param arg "baudrate:parity:databits:stopbits"
     */
    @Override
    public boolean open(String arg) {
        String args[] = arg.split(":");

        int baudrate = Integer.parseInt(args[0]);
        int databits = Integer.parseInt(args[2]);
        int stopbits = Integer.parseInt(args[3]);
        // Example: "9600:E:8:0" yields setOption(9600, 2, 8, 1). Fewer than four fields or a
        // non-numeric number throws out of open, as only SecurityException and IOException are
        // caught.
        stopbits = (stopbits == 0) ? 1 : stopbits;

        // Parity code 0 is used for any letter other than E/EVEN or O/ODD, such as N.
        int parity = 0;
        if (args[1].equalsIgnoreCase("E") || args[1].equalsIgnoreCase("EVEN"))
            parity = 2;
        else if (args[1].equalsIgnoreCase("O") || args[1].equalsIgnoreCase("ODD"))
            parity = 1;

        try {
            serial = new Serial(devicePath);
            serial.setOption(baudrate, parity, databits, stopbits);
        } catch (SecurityException e) {
            return false;
        } catch (IOException e) {
            return false;
        }

        return true;
    }

    @Override
    public int read(byte[] buf, int off, int len) {
        if (serial == null) return 0;

        try {
            int length = serial.getInputStream().available();
            if (length <= 0) return 0;

            // Returns 0 at once when nothing is buffered, otherwise reads at most the available
            // count; e.g. 3 available and len 10 reads up to 3.
            if (len > length)
                len = length;
            return serial.getInputStream().read(buf, off, len);
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    public byte[] xfer(byte[] tx, int size, int timeout) {
        return null;
    }

    @Override
    public int write(byte[] tx, int off, int len) {
        if (serial == null) return 0;

        try {
            serial.getOutputStream().write(tx, off, len);
            serial.getOutputStream().flush();
        } catch (IOException e) {
            return 0;
        }

        return len;
    }
}
