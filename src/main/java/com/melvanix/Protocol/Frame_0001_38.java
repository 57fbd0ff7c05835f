/*
 * Builds the ModbusTCP switch query (_CW_MID 0x38, empty payload). It reads the reply's first byte
 * as closed (0) or open (1) through the static map that the constructor fills.
 */
package com.melvanix.Protocol;

import java.util.HashMap;

/**
 * 查询 ModbusTCP 开关
 */
public class Frame_0001_38  extends BaseFrame {
    /**
     * 返回值字典
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    /**
     * 构造函数
     */
    public Frame_0001_38() {
        super();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|关闭");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|打开");
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x38;
            _Data_Len = 0;
        }
        catch (RuntimeException ex)
        {
            throw new RuntimeException("Frame_0001_38(),Error！"  + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        // Any other byte returns null.
        return DIC_RESPONSE_CODE.get(Byte.valueOf(_Data[0]));

    }
}
