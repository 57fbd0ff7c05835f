// Stand-in for the vendor SDK's com.lanletix.rfid.uhf.UHF: the UHF reader interface that the module driver (Cl06xUhfReader) implements.
package com.lanletix.rfid.uhf;

import com.lanletix.rfid.IAsynchronousMessage;

public abstract class UHF {
    public abstract boolean OpenConnect(boolean isBackup, IAsynchronousMessage ia);

    public abstract void CloseConnect();

    public abstract boolean UpdateSoft(String fileFullPath);

    public abstract String DestroyEPC(String epcPassword);

    public abstract String DestroyGB(String password);

    public abstract String Get6B(String cmd);

    public abstract String GetBaseBand();

    public abstract String GetFrequency();

    public abstract String GetGB(String cmd);

    public abstract String GetLock6B(String epc);

    public abstract String GetPower();

    public abstract String GetReaderAutoSleepParam();

    public abstract String GetReaderBaseBandSoftVersion();

    public abstract String GetReaderMacParam();

    public abstract String GetReaderProperty();

    public abstract String GetReaderRS485PortParam();

    public abstract String GetReaderScanFrequency(int frequencyID);

    public abstract String GetReaderSerialPortParam();

    public abstract String GetReaderServerOrClient();

    public abstract String GetReaderUTC();

    public abstract String GetReaderWorkFrequency();

    public abstract String GetTagUpdateParam();

    public abstract String Get_0101_05();

    public abstract String Lock6B(String epc);

    public abstract String LockEPC(String password);

    public abstract String LockGB(String password);

    public abstract String Read_EPC(String cmd);

    public abstract String SetBaseBand(String baseBandData);

    public abstract String SetFrequency(String frequency);

    public abstract String SetPower(String newPower);

    public abstract String SetRF(String status);

    public abstract String SetReaderAutoSleepParam(String param);

    public abstract String SetReaderMacParam(String param);

    public abstract String SetReaderRS485PortParam(String param);

    public abstract String SetReaderScanFrequency(String param);

    public abstract String SetReaderSerialPortParam(String param);

    public abstract String SetReaderServerOrClient(String param);

    public abstract String SetReaderUTC(String date);

    public abstract String SetReaderWorkFrequency(String param);

    public abstract String SetTagUpdateParam(String param);

    public abstract String Set_0101_00(byte mode, byte value);

    public abstract String Stop();

    public abstract String Write6B(String writeCmd);

    public abstract String WriteEPC(String writeEpcCmd);

    public abstract String WriteGB(String writeCmd);

    /** The status code that leads a reader reply ("0" or "0|text": 0 is success); -1 when there is none. */
    public int GetReturnData(String reply) {
        try {
            return Integer.parseInt(reply.split("\\|")[0].trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
