/*
 * Builds the _CW_MID 0x17 frame carrying one byte parsed from the argument and maps the first
 * reply byte to "0|OK", "1|Error" or null for other codes.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_17 extends BaseFrame {
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Error");
    }

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_17() {

    }

    public Frame_0001_17(String param) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x17;

            ArrayList<Byte> list = new ArrayList<>();

            // The text must be a decimal in -128..127: "5" sends 0x05, while "200" throws and is
            // rewrapped with the class name prefix.
            list.add(Byte.parseByte(param));

            _Data = Helper_String.ArraylisttoBytes(list);
            _Data_Len = _Data.length;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_17(),Error！" + ep.getMessage());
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
