/*
 * Builds the _CW_MID 0x18 frame with no request data and returns the first reply byte as a signed
 * decimal, so 0xFF gives "-1".
 */
package com.melvanix.Protocol;

public class Frame_0001_18 extends BaseFrame {


    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_18() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x18;
            _Data_Len = 0;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_18(),Error！" + ep.getMessage());
        }
    }

    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        return Byte.toString(_Data[0]);
    }
}
