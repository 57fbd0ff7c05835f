/*
 * Builds the _CW_MID 0x0E frame with no request data and formats three reply bytes as signed
 * decimals, e.g. bytes 01 FF 02 give "1|-1|2".
 */
package com.melvanix.Protocol;

public class Frame_0001_0E extends BaseFrame {


    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_0E() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x0E;
            _Data_Len = 0;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_0E(),Error！" + ep.getMessage());
        }
    }

    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        String st = "";
        // An empty _Data gives "", but a non-empty one needs at least three bytes or the indexing
        // throws.
        if (_Data.length > 0) {
            st =_Data[0] + "|";
            st += _Data[1] + "|";
            st += _Data[2];
        }
        return st;
    }

}
