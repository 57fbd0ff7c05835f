/*
 * Sends a query with an empty payload and reads the reply as "value|byte": bytes 0-1 go through
 * Helper_String.ByteArrayToInt1, then byte 2 is shown unsigned.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

/// <summary>
/// MID=0A
/// </summary>
public class Frame_0010_0A extends BaseFrame {

    public Frame_0010_0A() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x0a;

            _Data_Len = 0;
        } catch (Exception ex) {

            MyLog.P("Debug","Frame_0010_0A(),Error！" + ex.getMessage());
        }
    }

    public Frame_0010_0A(byte[] _Data) {
        super(_Data);
    }

    @Override
    public String GetReturnData(){
        byte[]by=new byte[2];
        System.arraycopy(_Data, 0, by, 0, 2);
        String strType = Helper_String.ByteArrayToInt1(by)+"|";
        // Needs at least three payload bytes; 0xFF prints as 255.
        strType+=_Data[2]&0xff;
        return strType;
    }

}
