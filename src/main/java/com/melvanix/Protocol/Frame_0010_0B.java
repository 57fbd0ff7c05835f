/*
 * Builds a request in which each "a,b" entry joined by "&" becomes two bytes, and turns the first
 * response byte into a "code|text" string from DIC_RESPONSE_CODE.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * MID=0B
 */
public class Frame_0010_0B extends BaseFrame {
    private static final boolean String = false;
    /// <summary>
    /// 存储响应的错误码
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|The reader does not support the baseband rate");
            put(2, "2|Q value parameter error");
            put(3, "3|Session parameter error");
            put(4, "4|Inventory parameter error");
            put(5, "5|Other parameter error");
            put(6, "6|Save failure");

        }
    };

    public Frame_0010_0B() {
    }

    public Frame_0010_0B(String ParamValue) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x0b;

            // More than 128 entries overflow the 256-byte buffer and end in the catch below.
            ByteBuffer _buf = ByteBuffer.allocate(256);

            int _bufLen = 0;
            String[] param = ParamValue.split("\\&");
            for (String s : param) {
                String[] itemstring = s.split(",");

                // Both numbers are cast to byte with no range check, so 300 is stored as 44.
                // Example "1,4&2,1" gives 01 04 02 01.
                _buf.put((byte) Integer.parseInt(itemstring[0]));
                _buf.put((byte) Integer.parseInt(itemstring[1]));
                _bufLen = _bufLen + 2;

            }
            _Data = new byte[_bufLen];
            System.arraycopy(_buf.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;

        } catch (Exception ex) {
            // Parse failures are logged and swallowed, so this constructor then leaves _Data and
            // _Data_Len unassigned.
            MyLog.P("Debug","Frame_0010_0B(),Error！" + ex.getMessage());
        }

    }

    public Frame_0010_0B(byte[] _Data) {
        super(_Data);

    }

    /// 返回数据的处理
    @Override
    public String GetReturnData() {
        byte s = this._Data[0];
        // The byte is read signed; codes outside 0-6 return null.
        return DIC_RESPONSE_CODE.get((int) s);
    }

}
