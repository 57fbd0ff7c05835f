// Stand-in for the serial port of the handheld's barcode module (nativec tools, not available): once open it sends each barcode placed before the scanner (devices.PlacedTags) as a line.
package com.nativec.tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import devices.PlacedTags;

public class SerialPort {
    private final InputStream in;
    private final OutputStream out = new ByteArrayOutputStream();

    public SerialPort(File device, int baudRate, int flags) throws IOException {
        StringBuilder lines = new StringBuilder();
        for (String code : PlacedTags.barcodes()) lines.append(code).append("\r\n");
        final byte[] data = lines.toString().getBytes(StandardCharsets.UTF_8);
        in = new InputStream() {
            // The scan engine needs a moment after the port opens before it sends.
            private final long readyAt = System.currentTimeMillis() + 300;
            private int pos;
            private boolean closed;

            @Override
            public synchronized int read() throws IOException {
                long wait;
                while (!closed && (wait = readyAt - System.currentTimeMillis()) > 0) {
                    try {
                        wait(wait);
                    } catch (InterruptedException e) {
                        return -1;
                    }
                }
                // After the codes the line stays quiet until the port is closed.
                while (pos >= data.length && !closed) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return -1;
                    }
                }
                return pos < data.length ? data[pos++] & 0xFF : -1;
            }

            @Override
            public synchronized void close() {
                closed = true;
                notifyAll();
            }
        };
    }

    public InputStream getInputStream() {
        return in;
    }

    public OutputStream getOutputStream() {
        return out;
    }
}
