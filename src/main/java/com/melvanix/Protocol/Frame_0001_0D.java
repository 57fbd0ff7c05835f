/*
 * Builds the _CW_MID 0x0D frame from an "a|b|c" string of three decimal bytes and maps the first
 * byte of _Data to a code-and-text string when GetReturnData is called.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// Select Wiegand communication format
/// </summary>
public class Frame_0001_0D extends BaseFrame {
    /**
     * Static table of reply codes 0 to 3; a byte outside it makes GetReturnData return null.
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|hardware of reader does not support Wiegand access");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|The Wiegand communication format does not support in the reader");
        DIC_RESPONSE_CODE.put((byte) 0x03, "3|The data content does not support in the reader");
    }

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_0D() {

    }

    /// <param name="param">a|b|c</param>
    public Frame_0001_0D(String param) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x0D;

            ArrayList<Byte> list = new ArrayList<>();

            String[] strData = param.split("[|]", -1);
            // Only exactly three fields are encoded and any other count leaves _Data empty; "1|2|"
            // does split into three fields, but its empty last one fails Byte.parseByte and is
            // rewrapped below.
            if (strData.length == 3) {
                list.add(Byte.parseByte(strData[0]));
                list.add(Byte.parseByte(strData[1]));
                list.add(Byte.parseByte(strData[2]));
            }

            _Data = Helper_String.ArraylisttoBytes(list);
            _Data_Len = _Data.length;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_0D(),Error！" + ep.getMessage());
        }
    }

    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }

}
