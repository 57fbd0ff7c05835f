/*
 * Builds the _CW_MID 0x1F frame from a four-character string holding two 2-digit decimals and maps
 * the first reply byte to a code-and-text string.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_1F extends BaseFrame {
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Error");
    }

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_1F() {

    }

    /// <param name="param">two 2-digit numbers, e.g. "0102"</param>
    public Frame_0001_1F(String param) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x1F;

            ArrayList<Byte> list = new ArrayList<>();

            // The first two and the next two characters each become one byte, so "0102" sends 1
            // and 2; characters past the fourth are ignored, and a shorter string throws and is
            // rewrapped below.
            list.add(Byte.parseByte(param.substring(0,2)));
            list.add(Byte.parseByte(param.substring(2,4)));

            _Data = Helper_String.ArraylisttoBytes(list);
            _Data_Len = _Data.length;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_1F(),Error！" + ep.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
