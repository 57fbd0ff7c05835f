/*
 * Builds the request that reads a tag's TID or EPC, with _CW_8_11 "0010" and _CW_MID 0xA1. The
 * constructor writes the password byte, then an optional flag-and-value pair for tagfreqs and an
 * optional btrepeat byte. It sizes _Data from a running count. GetReturnData turns the reply into
 * raw bytes text or a status message.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

/// <summary>
/// 获取标签的TID或EPC
/// </summary>
public class Frame_0010_A1 extends BaseFrame {

    public Frame_0010_A1() {
    }

    /**
     * Response code form 0xA1
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x00, "0|Read the success");
        put(0x01, "1|Module busy");
        put(0x02, "2|Parameter error");
        put(0x03, "3|Other errors");
    }

};

    public Frame_0010_A1(String accesspwd, String tagfreqs, String btrepeat) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte) 0xA1;

            ByteBuffer buff0 = ByteBuffer.allocate(1 * 256);
            // Byte.parseByte reads decimal text in -128 to 127; any other text throws, and the
            // catch rewraps it as RuntimeException.
            buff0.put(Byte.parseByte(accesspwd));
            int temp_len = 1;
            if (!"".equals(tagfreqs)) {
                buff0.put((byte) 1);
                if(tagfreqs.length() == 1)
                {
                    tagfreqs = "0"+tagfreqs;
                }
                buff0.put(Byte.parseByte(tagfreqs));

                // Adds 2 for the flag byte 1 and the tagfreqs byte, so temp_len matches what was
                // put; with all three values set, that gives 1 + 2 + 1 = 4 bytes.
                temp_len = temp_len + 2;
            }
            if (!"".equals(btrepeat)) {
                buff0.put(Byte.parseByte(btrepeat));
                temp_len = temp_len + 1;
            }
            _Data = new byte[temp_len];
            System.arraycopy(buff0.array(), 0, _Data, 0, _Data.length);
            _Data_Len = (byte) (temp_len);
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_A1()," + "Error！" + ex.getMessage());
        }
    }

    /**
     * frame解析之后的内容返回
     *
     * @return String::
     */
    @Override
    public String GetReturnData() {
        if(_Data.length >1)
        {
            return Helper_String.Bytes2String(_Data);
        }
        else
        {
            byte code = _Data[0];
            return DIC_RESPONSE_CODE.get((int)code);
        }
    }
}
