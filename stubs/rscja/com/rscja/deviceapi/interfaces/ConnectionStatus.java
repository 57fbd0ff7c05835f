// Stand-in for the Chainway (rscja) device SDK (not available).
package com.rscja.deviceapi.interfaces;

public enum ConnectionStatus {
    CONNECTED, CONNECTING, DISCONNECTED
}
