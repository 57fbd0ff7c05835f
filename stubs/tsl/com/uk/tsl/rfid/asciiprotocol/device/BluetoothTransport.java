// Stand-in for the TSL reader SDK (not available): the Bluetooth link to a paired reader; connecting always succeeds.
package com.uk.tsl.rfid.asciiprotocol.device;

class BluetoothTransport implements IAsciiTransport {
    private final String name;
    private final String address;
    private final ConnectionStatus status = new ConnectionStatus();

    BluetoothTransport(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public ConnectionStatus connectionStatus() {
        return status;
    }

    /**
     * This connects at once and never fails, with no Bluetooth link, unlike the SDK's transport,
     * which opens one.
     */
    @Override
    public boolean connect() {
        status.set(ConnectionState.CONNECTING);
        status.set(ConnectionState.CONNECTED);
        return true;
    }

    @Override
    public void disconnect() {
        status.set(ConnectionState.DISCONNECTED);
    }

    @Override
    public TransportType type() {
        return TransportType.BLUETOOTH;
    }

    @Override
    public String id() {
        return address;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public String getDisplayInfoLine() {
        return address;
    }
}
