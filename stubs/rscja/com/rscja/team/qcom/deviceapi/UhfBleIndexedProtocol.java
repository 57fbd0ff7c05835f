// Stand-in for the Chainway (rscja) device SDK (not available): the BLE reader's indexed read request; its frame is not known here, so the request is empty (no reader connects to take it).
package com.rscja.team.qcom.deviceapi;

public class UhfBleIndexedProtocol {
    private static final UhfBleIndexedProtocol instance = new UhfBleIndexedProtocol();

    public static UhfBleIndexedProtocol getInstance() {
        return instance;
    }

    public byte[] getReadTagSendData(int sendIndex) {
        return new byte[0];
    }
}
