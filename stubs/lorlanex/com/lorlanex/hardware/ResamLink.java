// Stand-in for the vendor SDK's com.lorlanex.hardware.ResamLink: the handheld's RESAM channel; this machine has none, so it does not open.
package com.lorlanex.hardware;

import com.port.Link;

public class ResamLink extends Link {
    @Override
    public boolean open(String params) {
        return false;
    }

    @Override
    public void close() {
    }

    @Override
    public int read(byte[] buf, int offset, int len) {
        return 0;
    }

    @Override
    public int write(byte[] buf, int offset, int len) {
        return 0;
    }

    @Override
    public byte[] xfer(byte[] buf, int offset, int len) {
        return null;
    }

    @Override
    public void clear_input() {
    }

    @Override
    public void clear_output() {
    }
}
