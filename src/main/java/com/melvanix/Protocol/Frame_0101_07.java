/*
 * Builds the data-less antenna-port read, with _CW_8_11 "0101" and _CW_MID 0x07, and splits the
 * first reply byte into its high and low nibbles.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

/// <summary>
/// 读取天线端口
/// </summary>
public class Frame_0101_07 extends BaseFrame {

    public Frame_0101_07() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = 0x07;
            ArrayList<Byte> bytearr = new ArrayList<Byte>();
            _Data = Helper_String.ArraylisttoBytes(bytearr);
            _Data_Len = (byte) (_Data.length);
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0101_07()," + "Error！" + ex.getMessage());
        }
    }

    public String GetReturnData() {
        // For example, 0xF3 masks to 0xF0 and shifts to 15, while the low nibble is 3, giving
        // "15|3".
        return ((_Data[0] & 0xf0) >> 4) + "|" + (_Data[0] & 0xf);
    }
}
