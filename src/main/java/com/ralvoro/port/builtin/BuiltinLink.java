/*
 * Wraps the process-wide ModuleChannel as a Link. open starts the channel at a fixed 9600 baud and
 * keeps the bytes it returns, read hands back those stored bytes, and xfer passes a
 * request/response exchange to the channel; write and both clear methods do nothing.
 */
package com.ralvoro.port.builtin;

import com.ralvoro.port.reader.ModuleChannel;
import com.port.Link;

public class BuiltinLink extends Link {

    byte response[] = null;

    @Override
    public void close() {
        try {
            ModuleChannel.getInstance().close();
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean open(String arg) {
        try {
            // The arg string is ignored; any exception leaves response null, which open reports as
            // false and read as 0 bytes.
            response = ModuleChannel.getInstance().open(9600);
        } catch (Exception ex) {
            response = null;
        }

        if (response == null)
            return false;

        return true;
    }

    @Override
    public void clear_input() {
    }

    @Override
    public void clear_output() {
    }

    @Override
    public byte[] xfer(byte[] tx, int offset, int size) {
        if (tx == null)
            return null;
        if (offset + size > tx.length)
            return null;
        try {
            return ModuleChannel.getInstance().transfer(tx, offset, size);
        } catch (Exception ex) {
        }

        return null;
    }

    // returns the data received when the channel was opened
    @Override
    public int read(byte[] rx, int offset, int size) {
        if (rx == null)
            return -1;
        if (offset + size > rx.length)
            return -2;
        if (response == null)
            return 0;
        if (size > response.length)
            size = response.length;
        // Copying starts at response index 0 and the response is not consumed, so each read
        // returns the same bytes; e.g. a 5-byte response with size 8 copies 5 and returns 5.
        System.arraycopy(response, 0, rx, offset, size);

        return size;
    }

    @Override
    public int write(byte[] tx, int offset, int size) {
        return 0;
    }

}
