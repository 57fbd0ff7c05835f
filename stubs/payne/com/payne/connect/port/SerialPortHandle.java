// Stand-in for the payne UHF reader SDK (not available): the serial port of the handheld's UHF module; it opens at once.
package com.payne.connect.port;

import com.payne.reader.base.Consumer;
import com.payne.reader.communication.ConnectHandle;

public class SerialPortHandle implements ConnectHandle {
    private final String path;
    private final int baudRate;
    private boolean connected;

    public SerialPortHandle(String path, int baudRate) {
        this.path = path;
        this.baudRate = baudRate;
    }

    @Override
    public boolean onConnect() {
        connected = true;
        return true;
    }

    @Override
    public void onDisconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void onSend(byte[] bytes) {
    }

    @Override
    public void onReceive(Consumer<byte[]> consumer) {
    }
}
