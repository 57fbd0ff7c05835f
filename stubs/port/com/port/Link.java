// Stand-in for the vendor port library's com.port.Link: one data channel of the handheld (serial, module, infrared...).
package com.port;

public abstract class Link {
    public abstract boolean open(String params);

    public abstract void close();

    public abstract int read(byte[] buf, int offset, int len);

    public int read(byte[] buf) {
        return read(buf, 0, buf.length);
    }

    public abstract int write(byte[] buf, int offset, int len);

    public abstract byte[] xfer(byte[] buf, int offset, int len);

    public abstract void clear_input();

    public abstract void clear_output();
}
