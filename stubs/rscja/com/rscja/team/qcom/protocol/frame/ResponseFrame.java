// Stand-in for the Chainway (rscja) device SDK (not available): one reply frame of the UHF module (its command and data).
package com.rscja.team.qcom.protocol.frame;

public class ResponseFrame {
    public int command;
    public byte[] data;
}
