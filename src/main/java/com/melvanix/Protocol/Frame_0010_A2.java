/*
 * Builds the request that writes a tag's EPC, with _CW_8_11 "0010" and _CW_MID 0xA2, and
 * interprets the reply. The constructor puts the password byte, a length field, the optional
 * tagfreqs and btrepeat bytes, and then the write bytes. It tracks the total in temp_len so that
 * _Data copies just that prefix of buff0. GetReturnData returns raw bytes text for a multi-byte
 * reply and a status message otherwise.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

/// <summary>
/// 写标签EPC的FRAME
/// </summary>
public class Frame_0010_A2 extends BaseFrame {

    public Frame_0010_A2() {
    }

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x00, "0|Write to successful");
        put(0x01, "1|Module busy");
        put(0x02, "2|Parameter error");
        put(0x03, "3|Other errors");
    }};

    /**
     * @param tagfreqs  写入EPC部分的长度，word为单位
     * @param btrepeat  写入EPC的字节位置，word为单位
     * @param writedata 写入EPC的内容，hex字符串形式
     */
    public Frame_0010_A2(String accesspwd, String tagfreqs, String btrepeat, String writedata) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte) 0xA2;

            ByteBuffer buff0 = ByteBuffer.allocate(1 * 256);

            buff0.put(Byte.parseByte(accesspwd));
            byte[] bcontRead = Helper_String.hexStringToBytes(writedata);
            int temp_len = bcontRead.length;
            if (!"".equals(tagfreqs)) {
                // When tagfreqs is given, the length field counts two extra bytes: 4 bytes of
                // writedata send 6, otherwise 4.
                buff0.put(Helper_Protocol.ReverseIntToU16Bytes(bcontRead.length + 2));
            } else {
                buff0.put(Helper_Protocol.ReverseIntToU16Bytes(bcontRead.length));
            }

            // The 3 covers the password byte plus the two bytes that temp_len assumes the length
            // field takes; with 4 data bytes and both optional bytes set, temp_len ends at 4 + 3 +
            // 1 + 1 = 9.
            temp_len = temp_len + 3;
            if (!"".equals(tagfreqs)) {
                buff0.put(Byte.parseByte(tagfreqs));
                temp_len = temp_len + 1;
            }

            if (!"".equals(btrepeat)) {
                buff0.put(Byte.parseByte(btrepeat));
                temp_len = temp_len + 1;
            }

            buff0.put(bcontRead);
            _Data = new byte[temp_len];
            System.arraycopy(buff0.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_A2()," + "Error！" + ex.getMessage());
        }
    }

    /**
     * <summary>
     * frame解析之后的内容返回
     * </summary>
     */
    @Override
    public String GetReturnData() {
        if(_Data.length > 1)
            return Helper_String.Bytes2String(_Data);
        else{
            byte code = _Data[0];
            return DIC_RESPONSE_CODE.get((int)code);
        }
    }
}
