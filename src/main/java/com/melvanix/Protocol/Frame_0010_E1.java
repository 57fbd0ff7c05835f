/*
 * Builds the data-less request with _CW_8_11 "0010" and _CW_MID 0xE1, and reads the reply as
 * 5-byte records: an id byte followed by four value bytes.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

public class Frame_0010_E1 extends BaseFrame {
/// <summary>
/// 空构造函数
/// </summary>
public Frame_0010_E1()
{
    try {
        _CW = new ControlWord();
        _CW._CW_8_11 = "0010";
        _CW._CW_MID = (byte) 0xE1;
        _Data_Len = 0;
    } catch (Exception ex) {
        throw new RuntimeException("Frame_0010_E1()," + "Error！" + ex.getMessage());
    }
}

/// <summary>
/// frame解析之后的内容返回
/// </summary>
@Override
public String GetReturnData() {
    String str_msg = "";
    for (int i = 0; i < _Data.length; i += 5) {
        // Records are joined as id,value with &, the same separators Frame_0010_E0 splits on; the
        // id prints as a signed number.
        str_msg += (int) _Data[i] + "," + Helper_String.Bytes2String(_Data, i + 1, 4) + "&";
    }
    return str_msg.endsWith("&")?str_msg.substring(0, str_msg.length() - 1):str_msg;
    }
}
