// Stand-in for the Chainway (rscja) device SDK (not available): the BLE reader's commands; their frames are not known here, so each request is empty (no reader connects to take it); replies are read by UHFProtocolParser.
package com.rscja.team.qcom.deviceapi;

import com.rscja.deviceapi.UHFProtocolParser;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.team.qcom.ble.cmd.ResponseFrame;

import java.util.List;

public class UhfBleProtocol {
    public byte[] getReadTagSendData() {
        return new byte[0];
    }

    public byte[] getStartInventoryTagSendData() {
        return new byte[0];
    }

    public byte[] getStopInventorySendData() {
        return new byte[0];
    }

    public List<UHFTAGInfo> parseReadTagDataEPC_TID_USER(byte[] data) {
        return UHFProtocolParser.parseTagList(data);
    }

    public List<UHFTAGInfo> parseReadTagData_EPC(byte[] data) {
        return UHFProtocolParser.parseEpcList(data);
    }

    public List<UHFTAGInfo> parseTagFrame(ResponseFrame frame) {
        return UHFProtocolParser.parseTagListFromFrame(frame);
    }
}
