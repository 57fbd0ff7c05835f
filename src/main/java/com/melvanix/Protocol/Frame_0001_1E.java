/*
 * Builds the _CW_MID 0x1E frame carrying one decimal byte from the argument and maps the first
 * reply byte to a code-and-text string through an Integer-keyed table.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_1E extends BaseFrame {
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>()
    {{
        put(0x00, "0|OK");
        put(0x01, "1|failure");
    }};


    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_1E() {

    }

    public Frame_0001_1E(String key) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x1E;

            ArrayList<Byte> list = new ArrayList<>();
            // Byte.parseByte limits the text to -128..127; anything else is rewrapped below with
            // the class name prefix.
            list.add(Byte.parseByte(key));
            _Data = Helper_String.ArraylisttoBytes(list);
            _Data_Len = _Data.length;

        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_1E(),Error！" + ep.getMessage());
        }
    }

    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        // Widening to int matches the Integer keys; codes other than 0 and 1 return null.
        int responseCode = _Data[0];
        return DIC_RESPONSE_CODE.get(responseCode);
    }
}
