/*
 * Builds the query-all-readers request (_CW_MID 0x24, empty payload) and formats the reply bytes
 * as signed decimal values separated by "|".
 */
package com.melvanix.Protocol;

/**
 * 查询全部读写器
 */
public class Frame_0001_24 extends BaseFrame {
    /**
     * 构造函数
     */
    public Frame_0001_24() {
        super();
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x24;
            _Data_Len = 0;
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0001_24(),Error！" + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        String rCode = "";
        for (int i = 0; i < _Data.length; i++) {
            // Byte 2 was already appended together with byte 1, so it is skipped. For example, {5,
            // 1, 2, 7} gives "5|12|7".
            if (i == 2) {
                continue;
            }
            if (i == 1) {
                // 字节 1 与字节 2 的十进制值直接拼接
                rCode = rCode + _Data[i] + _Data[i + 1] + "|";
            } else {
                rCode += _Data[i] + "|";
            }
        }
        // Removes the trailing "|".
        rCode = rCode.substring(0, rCode.length() - 1);
        return rCode;
    }
}
