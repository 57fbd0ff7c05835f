// Stand-in for the Chainway (rscja) device SDK (not available): one reply frame of a BLE reader, the same command and data as the module's frame.
package com.rscja.team.qcom.ble.cmd;

public class ResponseFrame extends com.rscja.team.qcom.protocol.frame.ResponseFrame {
}
