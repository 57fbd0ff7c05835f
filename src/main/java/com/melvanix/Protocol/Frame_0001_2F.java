/*
 * Builds the set-status request (_CW_MID 0x2F), which carries one status byte. It maps the reply's
 * first byte through DIC_RESPONSE_CODE, and both constructors fill that shared static map.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设置状态
 */
public class Frame_0001_2F extends BaseFrame {
    /**
     * 返回值字典
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    /**
     * 构造函数
     */
    public Frame_0001_2F() {
        super();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|配置失败");
    }

    /**
     * 构造函数
     * @param status 状态 字符串
     */
    public Frame_0001_2F(String status) {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|配置失败");
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x2F;
            ArrayList<Byte> data = new ArrayList<Byte>();
            // status must be decimal text from -128 to 127. Otherwise NumberFormatException is
            // wrapped below with the constructor name.
            data.add(Byte.parseByte(status));
            _Data = Helper_String.ArraylisttoBytes(data);
            _Data_Len = _Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_2F(),Error！" + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        // Codes other than 0 and 1 map to null.
        return DIC_RESPONSE_CODE.get(Byte.valueOf(_Data[0]));
    }
}
