// Stand-in for the Chainway (rscja) device SDK (not available): the UHF module's frame parser; a tag record is read by UHFProtocolParser.parseTagInfo.
package com.rscja.deviceapi;

import android.util.Log;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;

public abstract class UHFProtocolParse {
    private static final String TAG = "UHFProtocolParse";

    public abstract byte[] getReadTagSendData();

    public abstract ArrayList<UHFTAGInfo> parseReadTagDataEPC_TID_USER(byte[] rawBuff);

    public abstract UHFTAGInfo parseInventorySingleTagData(byte[] rawBuff);

    protected UHFTAGInfo parserUhfTagBuff_EPC_TID_USER(byte[] record) {
        return UHFProtocolParser.parseTagInfo(record, false);
    }

    protected void PrintLog(String msg) {
        Log.d(TAG, msg);
    }

    protected void PrintLog(byte[] data) {
        PrintLog(data, data.length);
    }

    protected void PrintLog(byte[] data, int len) {
        Log.d(TAG, StringUtility.bytes2HexString2(data, len));
    }
}
