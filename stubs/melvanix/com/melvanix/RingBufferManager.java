// Stand-in for the vendor SDK's com.melvanix.RingBufferManager: the byte ring buffer between a connection's receive and frame threads.
package com.melvanix;

public class RingBufferManager {
    private final byte[] buffer;
    private int head = 0;
    private int count = 0;

    public RingBufferManager(int capacity) {
        buffer = new byte[capacity];
    }

    public synchronized int getDataCount() {
        return count;
    }

    /** The byte at index from the oldest one. */
    public synchronized byte Index(int index) {
        return buffer[(head + index) % buffer.length];
    }

    /** Copies the len oldest bytes to dest[offset..] and leaves them in the buffer. */
    public synchronized void ReadBuffer(byte[] dest, int offset, int len) {
        for (int i = 0; i < len; i++) {
            dest[offset + i] = buffer[(head + i) % buffer.length];
        }
    }

    /** Drops the len oldest bytes. */
    public synchronized void Clear(int len) {
        len = Math.min(len, count);
        head = (head + len) % buffer.length;
        count -= len;
    }

    public synchronized void Clear() {
        Clear(count);
    }

    public synchronized void WriteBuffer(byte[] src, int offset, int len) {
        if (count + len > buffer.length) {
            throw new IllegalStateException("ring buffer full");
        }
        for (int i = 0; i < len; i++) {
            buffer[(head + count + i) % buffer.length] = src[offset + i];
        }
        count += len;
    }

    public void WriteBuffer(byte[] src) {
        WriteBuffer(src, 0, src.length);
    }
}
