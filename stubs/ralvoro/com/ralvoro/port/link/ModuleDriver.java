// Stand-in for the handheld's module driver (com.ralvoro.port.link.ModuleDriver): this machine has no such module, so no port opens and nothing is read.
package com.ralvoro.port.link;

public class ModuleDriver {
    private static final ModuleDriver instance = new ModuleDriver();

    public static ModuleDriver getInstance() {
        return instance;
    }

    public static void enableSerial() {
    }

    public static void disableSerial() {
    }

    public byte[] openReader(int baudrate) {
        return null;
    }

    public void closeReader() {
    }

    public byte[] transfer(byte[] tx, int waitTime, int count) {
        return null;
    }

    public boolean openPort(int port, int baudrate, int dataBits, int stopBits, int parity) {
        return false;
    }

    public void closePort(int port) {
    }

    public int readPort(int port, byte[] buf, int offset, int len) {
        return 0;
    }

    public int writePort(int port, byte[] buf, int offset, int len) {
        return 0;
    }

    public void clearInput(int port) {
    }

    public void clearOutput(int port) {
    }

    public boolean enableCarrier(int channel, int frequency, int duty) {
        return false;
    }

    public void disableCarrier(int channel) {
    }

    public int getMcuVersion() {
        return 0;
    }
}
