/*
 * Builds the hardware-support query (_CW_MID 0x31, empty payload). It reads the reply's first byte
 * as OK (0) or unsupported (1) through the static map that the constructor fills.
 */
package com.melvanix.Protocol;

import java.util.HashMap;

/**
 * 查询读写器硬件支持
 */
public class Frame_0001_31 extends BaseFrame {
    /**
     * 返回值字典
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    /**
     * 构造函数
     */
    public Frame_0001_31() {
        super();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|硬件不支持");
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x31;
            _Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_31(),Error！" + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        // Any byte other than 0 or 1 returns null.
        return DIC_RESPONSE_CODE.get(Byte.valueOf(_Data[0]));
    }
}
