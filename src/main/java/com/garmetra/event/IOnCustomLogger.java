package com.garmetra.event;

/**
 * @interface IOnCustomLogger
 * @brief Device Result CallBack Interface
 */
public interface IOnCustomLogger {
    /**
     * send command logging
     * @param txData sent bytes
     */
    void onRcpTxReceived(byte[] txData);
    /**
     * receive command logging
     * @param rxData received bytes
     */
    void onRcpRxReceived(byte[] rxData);
}
