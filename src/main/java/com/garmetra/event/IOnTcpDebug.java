package com.garmetra.event;

/**
 * @interface IOnTcpDebug
 * @brief Device Result CallBack Interface
 */
public interface IOnTcpDebug {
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
