// Stand-in for the vendor's serial link (com.ralvoro.port.x3a.lib.AndroidLink): the serial device "path:baud" opened through Serial, 8N1.
package com.ralvoro.port.x3a.lib;

import java.io.File;
import java.io.IOException;

public class AndroidLink {
    private Serial serial;

    public boolean open(String portAndBaud) {
        String[] p = portAndBaud.split(":");
        try {
            serial = new Serial(new File(p[0]));
            serial.setOption(Integer.parseInt(p[1]), Serial.PARITY_NONE, 8, 1);
            return true;
        } catch (IOException | SecurityException | UnsatisfiedLinkError e) {
            serial = null;
            return false;
        }
    }

    public void close() {
        if (serial != null) {
            serial.close();
            serial = null;
        }
    }

    public int write(byte[] buf, int offset, int len) {
        try {
            serial.getOutputStream().write(buf, offset, len);
            return len;
        } catch (IOException e) {
            return 0;
        }
    }

    public int read(byte[] buf, int offset, int len) {
        try {
            return serial.getInputStream().available() > 0 ? serial.getInputStream().read(buf, offset, len) : 0;
        } catch (IOException e) {
            return 0;
        }
    }
}
