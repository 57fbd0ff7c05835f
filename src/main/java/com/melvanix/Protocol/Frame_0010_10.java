/*
 * Builds a request from "a|b" or "a|b|type,hex&type,hex..." text and maps the first response byte
 * to a "code|text" string. Type 1 entries carry a two-byte length before their hex bytes; any
 * other type is written as its type byte followed directly by the hex bytes.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0010_10 extends BaseFrame {
    /// <summary>
    /// 存储响应的错误码
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|Ant Port Parameter Error");
            put(2, "2|Select Read Parameter Error");
            put(3, "3|TID Read Parameter Error");
            put(4, "4|Userdata Read Parameter Error");
            put(5, "5|Reserve Read Parameter Error");
            put(6, "6|Other Parameter Error");

        }
    };

    public Frame_0010_10() {
    }

    public Frame_0010_10(String ParamValue) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x10;
            ArrayList<Byte> tm = new ArrayList<Byte>();

            String[] temp = ParamValue.split("\\|");
            // Integer.parseInt followed by a byte cast keeps the low eight bits, so 255 is stored
            // as 0xFF.
            tm.add((byte) Integer.parseInt(temp[0]));
            tm.add((byte) Integer.parseInt(temp[1]));
            if (temp.length == 3) {
                temp = temp[2].split("\\&");
                for (String tp : temp) {
                    String[] s1 = tp.split(",");
                    if (s1[0].equals("1")) {//param type 1
                        tm.add(Byte.parseByte(s1[0]));
                        // The byte count, half the hex text length, is turned into hex by
                        // PrintHexString and prefixed, so length and data decode together. Example
                        // "1|0|1,E200&2,01" gives 01 00 01, two length bytes, E2 00, then 02 01.
                        s1[1] = Helper_String.PrintHexString(Helper_Protocol.ReverseIntToU16Bytes(s1[1].length() / 2)) + s1[1];
                        tm.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(s1[1])));
                    } else {
                        // Byte.parseByte limits the type to the range -128 to 127.
                        tm.add(Byte.parseByte(s1[0]));
                        tm.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(s1[1])));
                    }
                }
            }
            _Data = new byte[tm.size()];
            System.arraycopy(Helper_String.ArraylisttoBytes(tm), 0, _Data, 0, _Data.length);
            Helper_String.PrintHexString(_Data);
            _Data_Len = _Data.length;


        } catch (Exception ex) {
            // Failures are only logged, and _Data is then left unassigned by this constructor.
            MyLog.P("Debug","Frame_0010_10(),Error！" + ex.getMessage());
        }

    }
    public Frame_0010_10(byte[] _Data) {
        super(_Data);
    }

    /// 返回数据的处理
    @Override
    public String GetReturnData() {
        byte s = this._Data[0];
        return DIC_RESPONSE_CODE.get((int) s);
    }
}
