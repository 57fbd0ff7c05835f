// Stand-in for the Chainway (rscja) device SDK (not available): told when a connection changes.
package com.rscja.deviceapi.interfaces;

public interface ConnectionStatusCallback {
    void getStatus(ConnectionStatus connectionStatus, Object device);
}
