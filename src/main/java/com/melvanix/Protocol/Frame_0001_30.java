/*
 * Builds the DHCP switch query (_CW_MID 0x30, empty payload). It reads the reply's first byte as
 * closed (0) or open (1) through the static map that the constructor fills.
 */
package com.melvanix.Protocol;

import java.util.HashMap;

/**
 * 获取 DHCP 开关
 */
public class Frame_0001_30 extends BaseFrame {
    /**
     * 返回值字典
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    /**
     * 构造函数
     */
    public Frame_0001_30() {
        super();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|DHCP关闭");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|DHCP打开");
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x30;
            _Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_30(),Error！" + ex.getMessage());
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
