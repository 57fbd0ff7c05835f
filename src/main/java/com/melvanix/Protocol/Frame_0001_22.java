/*
 * Builds the key-configuration request with _CW_MID 0x22 and turns the reply's status byte into
 * text. The constructor packs a category byte, a length byte and the key bytes decoded from a hex
 * string. GetReturnData looks up _Data[0] in DIC_RESPONSE_CODE, so codes outside 0x00-0x04 give
 * null.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * 配置密钥
 */
public class Frame_0001_22 extends BaseFrame {
    /*
     * 返回值字典
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {

        {

            // Each value holds the numeric code and a message, joined by "|".
            put(0x00, "0|Configuration is successful");

            put(0x01, "1|The key category mistake");

            put(0x02, "2|The key code error");

            put(0x03, "3|The key length error");

            put(0x04, "4|Other failure");

        }

    };

    /**
     * 构造函数
     */
    public Frame_0001_22() {
        super();
    }

    /**
     * 构造函数
     * @param keyCategory 密钥类别
     * @param codeLength 密钥长度
     * @param keyCode 密钥代码
     */
    public Frame_0001_22(String keyCategory, String codeLength, String keyCode) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x22;
            // The buffer holds 256 bytes, so a key longer than 254 bytes makes put throw, and that
            // error is wrapped below.
            ByteBuffer byteBuffer = ByteBuffer.allocate(256);
            byteBuffer.put(Byte.parseByte(keyCategory));
            byteBuffer.put(Byte.parseByte(codeLength));
            byteBuffer.put(Helper_String.hexStringToBytes(keyCode));
            // The payload is the 2 leading bytes plus one byte per two hex characters of the
            // trimmed key. For example, a 32-character key gives 18 bytes, copied from the start
            // of the buffer.
            _Data = new byte[2 + keyCode.trim().length() / 2];
            System.arraycopy(byteBuffer.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0001_22(),Error！" + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        byte rCode = _Data[0];
        // The byte widens to a signed int, so 0x80 becomes -128 and finds no entry.
        return DIC_RESPONSE_CODE.get(Integer.valueOf(rCode));
    }
}
