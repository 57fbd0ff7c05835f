/*
 * Builds the _CW_MID 0x16 frame with no request data and formats two reply bytes, the first
 * unsigned and the second signed.
 */
package com.melvanix.Protocol;

public class Frame_0001_16 extends BaseFrame {


    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_16() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x16;
            _Data_Len = 0;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_16(),Error！" + ep.getMessage());
        }
    }

    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        // Example: bytes C8 FF give "200|-1"; fewer than two bytes throw.
        String st = (_Data[0] & 0xFF) + "|";
        st +=  Byte.toString(_Data[1]);
        return st;
    }
}
