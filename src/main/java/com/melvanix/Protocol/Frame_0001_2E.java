package com.melvanix.Protocol;

/**
 * 读取读写器 IPV4 配置
 */
public class Frame_0001_2E extends BaseFrame {
    /**
     * 构造函数
     */
    public Frame_0001_2E() {
        super();
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x2E;
            _Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_2E(),Error！" + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        // A 1-byte reply carries only the status. Otherwise byte 1 is skipped and bytes 2..5 are
        // printed as unsigned values, so 192 appears as 192.
        if (_Data.length == 1) {
            return Byte.toString(_Data[0]);
        }
        return Byte.toString(_Data[0]) + "|" + Integer.toString(_Data[2] & 0xFF) + "." + Integer.toString(_Data[3] & 0xFF) + "." + Integer.toString(_Data[4] & 0xFF) + "." + Integer.toString(_Data[5] & 0xFF);
    }
}
