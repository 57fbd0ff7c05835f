/*
 * Builds the _CW_MID 0x14 frame, whose string constructor sends four zero bytes when it succeeds,
 * and maps the first reply byte to a code-and-text string through an Integer-keyed table.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0001_14 extends BaseFrame {

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x00, "0|OK");
        put(0x01, "1|Other error");
    }};

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_14() {

    }

    public Frame_0001_14(String param) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x14;

            // the parsed bytes are not used in the frame data
            ByteBuffer buffer = ByteBuffer.allocate(256);
            // More than 256 converted bytes overflow the buffer; that exception, like any other
            // here, is logged and not rethrown, leaving _Data unassigned.
            buffer.put(Helper_String.hexStringToBytes(param));

            _Data = new byte[4];
            _Data_Len = _Data.length;

        } catch (Exception ep) {

            MyLog.P("Debug", "Frame_0010_14(),Error！" + ep.getMessage());
        }
    }

    public Frame_0001_14(byte[] data) {
        super(data);
    }

    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        // The byte widens with sign extension to match the Integer keys, so a byte of 0xFF becomes
        // -1 and returns null.
        int responseCode =_Data[0];
        return DIC_RESPONSE_CODE.get(responseCode);
    }
}
