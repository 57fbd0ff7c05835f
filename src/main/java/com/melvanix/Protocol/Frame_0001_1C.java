/*
 * Builds the _CW_MID 0x1C frame with no request data and maps the first reply byte to "0|OK",
 * "1|Clear failure" or null.
 */
package com.melvanix.Protocol;

import java.util.HashMap;

public class Frame_0001_1C extends BaseFrame {
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_1C() {
        // The static table is filled here rather than in a static block, so it stays empty until
        // some instance is constructed; repeated construction just overwrites the same two keys.
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Clear failure");
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x1C;
            _Data_Len = 0;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_1C(),Error！" + ep.getMessage());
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
