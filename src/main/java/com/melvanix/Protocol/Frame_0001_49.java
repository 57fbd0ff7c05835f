/*
 * Builds the threshold query (_CW_MID 0x49, empty payload). It decodes a 4-byte reply as two
 * values, read with GetU16ByBytes at offsets 0 and 2 and joined by "|".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

/**
 * 查询跳频信号检测门限
 */
public class Frame_0001_49 extends BaseFrame {
    public Frame_0001_49() {
        super();
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x49;
            _Data_Len = 0;
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0001_49(),Error！" + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        String reData = "";
        // A reply of any other length returns the empty string.
        if (_Data.length == 4) {
            reData = Helper_String.GetU16ByBytes(_Data, 0) + "|";//字节 0-1
            reData += Helper_String.GetU16ByBytes(_Data, 2);//字节 2-3
        }
        return reData;

    }

}
