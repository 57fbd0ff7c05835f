/*
 * Builds the read-IP query (_CW_MID 0x36, empty payload). It formats the reply as dotted addresses
 * of four bytes each, joined by "|".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

/**
 * 读取读写器 IP
 */
public class Frame_0001_36 extends BaseFrame {
    /**
     * 构造函数
     */
    public Frame_0001_36() {
        super();
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x36;
            _Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_36(),Error！" + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        String result = "";
        int i = 0;
        for (byte data : _Data) {
            if ((i % 4 == 0) && (i != 0)) {
                result = Helper_String.trimEnd(result, '.') + "|";

            }
            // Bytes are printed as unsigned values, so each octet appears as 0-255.
            result += (data & 0xFF) + ".";
            i++;
        }
        // Removes the dot left after the last byte.
        result = Helper_String.trimEnd(result, '.');
        return result;
    }
}
