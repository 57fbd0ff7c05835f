/*
 * Sends an empty-payload query and reports the first four reply bytes as unsigned decimals joined
 * by "|", for example "1|2|3|255".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

/**
 * MID=0C
 */
public class Frame_0010_0C extends BaseFrame {
    public Frame_0010_0C() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x0c;
            _Data_Len = 0;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0001_0C(),Error！" + ex.getMessage());
        }
    }

    public Frame_0010_0C(byte[] _Data) {
        super(_Data);
    }

    /**
     * 返回数据的处理
     */
    @Override
    public String GetReturnData() {

        // A reply shorter than four bytes throws ArrayIndexOutOfBoundsException.
        return (_Data[0]&0xFF) + "|" + (_Data[1]&0xFF) + "|" + (_Data[2]&0xFF) + "|"+(_Data[3]&0xFF);
    }
}
