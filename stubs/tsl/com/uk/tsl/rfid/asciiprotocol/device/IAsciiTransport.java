// Stand-in for the TSL reader SDK (not available): the link to one reader.
package com.uk.tsl.rfid.asciiprotocol.device;

public interface IAsciiTransport {
    ConnectionStatus connectionStatus();

    boolean connect();

    void disconnect();

    TransportType type();

    String id();

    String getDisplayName();

    String getDisplayInfoLine();

    /** The connection state, with observers told of each change. */
    class ConnectionStatus extends com.uk.tsl.utils.Observable<ConnectionState> {
        private ConnectionState value = ConnectionState.DISCONNECTED;

        public ConnectionState value() {
            return value;
        }

        public void set(ConnectionState value) {
            this.value = value;
            setChanged();
            notifyObservers(value);
        }
    }
}
