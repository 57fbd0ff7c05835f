/*
 * Builds a request from three single-byte fields plus an optional fourth "|" part of extra
 * parameters, and maps the first response byte to a "code|text" string. The fixed fields, then the
 * parameters from GetOptionalParam, go into a 256-byte buffer whose written prefix becomes _Data.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/// <summary>
/// MID=12
/// </summary>
public class Frame_0010_12 extends BaseFrame {

    /// <summary>
    /// 存储响应的错误码
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|The antenna port parameter is incorrect");
            put(2, "2|Select parameter error");
            put(3, "3|Write parameter error");
            put(4, "4|CRC check error");
            put(5, "5|Power shortage");
            put(6, "6|Data area overflow");
            put(7, "7|The data area is locked");
            put(8, "8|Access password error");
            put(9, "9|Other tag error");
            put(10, "10|Tag lost");
            put(11, "11|Instruction error");
        }
    };

    public Frame_0010_12() {
    }

    public Frame_0010_12(String ParamValue) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x12;
            ByteBuffer _buf = ByteBuffer.allocate(256);
            int _bufLen = 0;
            String[] param = ParamValue.split("\\|");

            // Each field is cast to byte, so values over 255 keep only the low eight bits; fewer
            // than three parts writes no fixed fields. Example "1|2|3" gives 01 02 03.
            if (param.length >= 3) {
                _buf.put((byte) Integer.parseInt(param[0]));//ant
                _buf.put((byte) Integer.parseInt(param[1]));
                _buf.put((byte) Integer.parseInt(param[2]));
                _bufLen = _bufLen + 3;
            }
            // Optional parameters are read only when there are exactly four parts; a fifth part
            // drops them.
            if (param.length == 4) {
                HashMap<Byte, byte[]> arrp=GetOptionalParam(param[3]);
                // Parameters are written in HashMap iteration order rather than input order.
                for (Map.Entry<Byte, byte[]> kvp : arrp.entrySet())
                {
                    byte[]data=kvp.getValue();
                    switch (kvp.getKey())
                    {
                        case 0x01:
                            _buf.put((byte) 0x01);
                            // Type 1 gets a two-byte length before its bytes, type 2 is written
                            // without one, and other keys are ignored.
                            _buf.put(Helper_Protocol.ReverseIntToU16Bytes(data.length));
                            _bufLen+=3;
                            _buf.put(data);
                            _bufLen+=data.length;
                            break;
                        case 0x02:
                            _buf.put((byte)0x02);
                            _bufLen++;
                            _buf.put(data);
                            _bufLen+=data.length;
                        default:
                            break;
                    }

                }



            }
            _Data = new byte[_bufLen];
            System.arraycopy(_buf.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;


        } catch (Exception ex) {
            // Failures, including overflow past 256 bytes, are only logged, and _Data is then left
            // unassigned here.
            MyLog.P("Debug","Frame_0010_12(),Error！" + ex.getMessage());
        }

    }

    public Frame_0010_12(byte[] _Data) {
        super(_Data);
    }

    //返回数据的处理
    @Override
    public String GetReturnData() {
        byte s = this._Data[0];
        // The lookup is signed; codes outside 0-11 return null.
        return DIC_RESPONSE_CODE.get((int) s);

    }

}
