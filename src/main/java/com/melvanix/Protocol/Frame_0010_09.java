/*
 * Builds a parameter request from "type,value" entries joined by "&", and maps the first response
 * byte to a "code|text" string. Type 1 writes its type byte plus a two-byte value, type 2 writes
 * its type byte plus one byte, and any other type is skipped.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

/// <summary>
/// MID=09
/// </summary>
public class Frame_0010_09 extends BaseFrame {
    /// <summary>
    /// 存储响应的错误码
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|Parameter error");
            put(2, "2|Save failure");

        }
    };

    public Frame_0010_09(String ParamValue) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x09;
            ByteBuffer _buf = ByteBuffer.allocate(256);
            // Counts the bytes written, so only that prefix of the 256-byte buffer becomes _Data.
            // Example "1,300&2,5" gives 01, two value bytes, 02, 05: five bytes.
            int _bufLen = 0;
            String[] param = ParamValue.split("\\&");
            for (String s : param) {
                String[] itemstring = s.split(",");
                if (Integer.parseInt(itemstring[0]) == 0x01)
                {
                    _buf.put((byte) 0x01);
                    _buf.put(Helper_Protocol.ReverseIntToU16Bytes(Integer.parseInt(itemstring[1])));
                    _bufLen = _bufLen + 3;
                } else if (Integer.parseInt(itemstring[0]) == 0x02) {
                    _buf.put((byte) 0x02);
                    _buf.put((byte) Integer.parseInt(itemstring[1]));
                    _bufLen = _bufLen + 2;
                }
            }
            _Data = new byte[_bufLen];
            System.arraycopy(_buf.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;


        } catch (Exception ex) {
            // A parse failure is logged and rethrown, so no object is left with _Data unset.
            MyLog.P("Debug","Frame_0010_09,Error！" + ex.getMessage());
            throw new IllegalArgumentException("Frame_0010_09 parameter error: " + ex.getMessage(), ex);
        }

    }
    public Frame_0010_09(){

    }

    @Override
    public String GetReturnData() {
        byte s = this._Data[0];
        // The byte is read signed, so 0x80 looks up -128; codes not in the map, such as 3, yield
        // null.
        return DIC_RESPONSE_CODE.get((int) s);
    }
}
