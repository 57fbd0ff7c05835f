// Stand-in for the vendor SDK's com.lanletix.rfid.hf.HF: the HF reader interface that the module driver (HfReader) implements.
package com.lanletix.rfid.hf;

import com.lanletix.rfid.IAsynchronousMessage;

public abstract class HF {
    public abstract boolean OpenConnect(IAsynchronousMessage msg);

    public abstract void CloseConnect();

    public abstract boolean UpdateSoft(String strUpgradeFileFullPath);

    public abstract String GetReaderInformation();

    public abstract String SetReaderSerialPortParam(String BLowHigh);

    public abstract String GetISO14443ASN(String bMode, String Reserved);

    public abstract String HaltISO14443A();

    public abstract String ResetISO14443A(String bTime);

    public abstract String RATSiso14443a(String rats);

    public abstract String PPSiso14443a(String bNAD, String bPCD);

    public abstract String APDUiso14443a(String strAPDU);

    public abstract String DeselctISO14443A();

    public abstract String GetISO15693SN(String bMode, String bAFI);

    public abstract String ReadISO15693(String bMode, String strUID, String strData);

    public abstract String WriteISO15693(String bMode, String strUID, String strNumofBlock, String strData);

    public abstract String LockISO15693(String bMode, String strUID);

    public abstract String GetStateISO15693(String strUID);

    public abstract String ReadMifare(String bMode, String strKey, String bnumofBlock, String bSerialnumofBlock,
                                      String bNum, String Reserved);

    public abstract String WriteMifare(String bMode, String strDATA, String strKey, String bnumofBlock,
                                       String bSerialnumofBlock, String bNum);

    public abstract String BlockCommandMifare(String bMode, String strKey, String bcommand, String bnumofBlock,
                                              String bSerialnumofBlock, String bNum, String strValue);
}
