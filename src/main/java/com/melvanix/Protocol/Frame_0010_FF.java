/*
 * Builds the data-less request with _CW_8_11 "0010" and _CW_MID 0xFF, or passes a byte array to
 * BaseFrame. It maps the reply's first byte to OK or System error.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

import java.util.HashMap;

public class Frame_0010_FF extends BaseFrame {

    /// <summary>
    /// 空构造函数
    /// </summary>
    public Frame_0010_FF() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte) 0xFF;
            _Data_Len = 0;
        } catch (Exception ex) {
            // Failures are logged through MyLog and not rethrown, so the caller gets an object
            // whatever happened.
            MyLog.P("Debug", "Frame_0010_FF()," + "Error！" + ex.getMessage());
        }
    }
    /**
     * Response code {0:OK, 1:System error}
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x00, "0|OK");
        put(0x01, "1|System error");

    }};
    /**
     * 传进来的Frame获取Data
     */
    public Frame_0010_FF(byte[] bt) {

        super(bt);
    }

    /**
     * frame解析之后的内容返回
     */
    @Override
    public String GetReturnData() {
        byte code = _Data[0];
        return DIC_RESPONSE_CODE.get((int)code);
    }
}
