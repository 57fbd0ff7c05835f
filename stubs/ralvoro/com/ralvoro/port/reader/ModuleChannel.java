// Stand-in for the handheld's module channel driver (com.ralvoro.port.reader.ModuleChannel): this machine has no such module, so nothing opens and nothing is read.
package com.ralvoro.port.reader;

public class ModuleChannel {
    private static final ModuleChannel instance = new ModuleChannel();

    public static ModuleChannel getInstance() {
        return instance;
    }

    public byte[] open(int baudrate) {
        return null;
    }

    public void close() {
    }

    public byte[] fetchResponse(int baudrate) {
        return null;
    }

    public void closeResponse() {
    }

    public byte[] transfer(byte[] tx, int offset, int len) {
        return null;
    }

    public boolean openChannel(int channel, int baudrate, int dataBits, int stopBits, int parity) {
        return false;
    }

    public void closeChannel(int channel) {
    }

    public int readChannel(int channel, byte[] buf, int offset, int len) {
        return 0;
    }

    public int writeChannel(int channel, byte[] buf, int offset, int len) {
        return 0;
    }

    public void clearInput(int channel) {
    }

    public void clearOutput(int channel) {
    }

    public void prepareSerial() {
    }

    public void releaseSerial() {
    }

    public boolean startIr(int channel, int frequency, int duty) {
        return false;
    }

    public void stopIr(int channel) {
    }

    public int getMcuVersion() {
        return 0;
    }
}
