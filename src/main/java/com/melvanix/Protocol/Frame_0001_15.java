/*
 * Builds the _CW_MID 0x15 frame from "type[|1,value]": a type byte, then optionally tag 1 and a
 * value byte; GetReturnData maps the first reply byte to a code-and-text string.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_15 extends BaseFrame {
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Other error");
    }

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_15() {

    }

    /// <param name="param">type[|1,value]</param>
    public Frame_0001_15(String param) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x15;

            ArrayList<Byte> list = new ArrayList<>();

            // values above 127 are sent as unsigned bytes
            String[] strData = param.split("[|]", -1);
            // Types 128 to 255 are shifted down by 256 so the cast keeps the same bit pattern,
            // e.g. 200 becomes -56 (0xC8); 127 and below go through Byte.parseByte.
            if (Integer.parseInt(strData[0]) > 127) {
                list.add((byte) (Integer.parseInt(strData[0]) - 256));
            } else {
                list.add(Byte.parseByte(strData[0]));
            }

            if (strData.length == 2) {
                String[] strParams2 = strData[1].split("[,]", -1);

                // Only tag 1 is encoded; other tags add nothing, and "1" with no value throws and
                // is rewrapped below.
                if ("1".equals(strParams2[0])) {
                    list.add((byte) 0x01);
                    list.add(Byte.parseByte(strParams2[1]));
                }
            }
            _Data = Helper_String.ArraylisttoBytes(list);
            _Data_Len = _Data.length;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_15(),Error！" + ep.getMessage());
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
