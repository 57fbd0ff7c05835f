// Stand-in for the Chainway (rscja) device SDK (not available): the base of the BLE UHF readers; without a link of its own it sends nothing.
package com.rscja.team.qcom.uhfble;

public abstract class BaseUhfReader {
    public boolean sendData(byte[] data) {
        return false;
    }
}
