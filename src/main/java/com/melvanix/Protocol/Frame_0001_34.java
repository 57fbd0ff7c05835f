/*
 * Builds the slave-connection status query (_CW_MID 0x34, empty payload). It decodes the reply as
 * a length from GetU16ByBytes at offset 0, followed by that many bytes read as ASCII text, with
 * trailing newlines trimmed.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.io.UnsupportedEncodingException;

/**
 * 获取从机连接状态
 */
public class Frame_0001_34 extends BaseFrame {
    /**
     * 构造函数
     */
    public Frame_0001_34() {
        super();
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x34;
            _Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_34(),Error！" + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        String result = "";
        if (null != _Data) {
            String b = " ";
            short length = Helper_String.GetU16ByBytes(_Data, 0);
            byte[] arr = new byte[length];
            // Only the declared number of bytes after the 2-byte prefix is decoded. Any further
            // reply bytes are ignored.
            System.arraycopy(_Data, 2, arr, 0, arr.length);
            try {
                b = new String(arr, "ascii");
            } catch (UnsupportedEncodingException e) {
                // On failure, b stays a single space.
                e.printStackTrace();
            }
            b = Helper_String.trimEnd(b, '\n');
            result = b;

        } else {
            // A reply with no data yields "-1|error" instead of throwing.
            result = "-1|error";
        }
        return result;

    }
}
