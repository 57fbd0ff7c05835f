// Stand-in for the handheld's trigger barcode engine on its "1DSCANNER" link: each decode (it starts by clearing the input) reads the first barcode placed before it (devices.PlacedTags).
package com.port;

import java.nio.charset.StandardCharsets;
import java.util.List;

import devices.PlacedTags;

public class TriggerScannerLink extends Link {
    private byte[] pending = new byte[0];

    @Override
    public boolean open(String params) {
        return true;
    }

    @Override
    public synchronized void close() {
        pending = new byte[0];
    }

    @Override
    public synchronized int read(byte[] buf, int offset, int len) {
        int n = Math.min(len, pending.length);
        System.arraycopy(pending, 0, buf, offset, n);
        pending = java.util.Arrays.copyOfRange(pending, n, pending.length);
        return n;
    }

    @Override
    public int write(byte[] buf, int offset, int len) {
        return len;
    }

    @Override
    public byte[] xfer(byte[] buf, int offset, int len) {
        return null;
    }

    @Override
    public synchronized void clear_input() {
        List<String> codes = PlacedTags.barcodes();
        pending = codes.isEmpty() ? new byte[0] : codes.get(0).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void clear_output() {
    }
}
