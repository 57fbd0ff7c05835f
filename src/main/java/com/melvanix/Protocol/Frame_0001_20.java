/*
 * Builds the _CW_MID 0x20 frame with no request data and turns the first reply byte into a success
 * or failure message.
 */
package com.melvanix.Protocol;

public class Frame_0001_20 extends BaseFrame {


    public Frame_0001_20() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x20;
            _Data_Len = 0;
        } catch (Exception ep) {
            throw new RuntimeException("Frame_0001_20(),Error！" + ep.getMessage());
        }
    }

    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        // Any nonzero byte is reported with its signed value, e.g. 0x03 gives "3|Configuration
        // failed".
        return _Data[0] == 0 ? "0|Configuration is successful" : _Data[0] + "|Configuration failed";
    }
}
