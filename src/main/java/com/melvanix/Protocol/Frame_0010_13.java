/*
 * Builds a request from "ant|hex" text with an optional third "|" part of extra parameters, using
 * a 256-byte buffer whose written prefix becomes _Data. DIC_RESPONSE_CODE maps codes 0-8 to
 * "code|text" strings.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class Frame_0010_13 extends BaseFrame {
    /// <summary>
    /// 存储响应的错误码
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|The antenna port parameter is no incorrect");
            put(2, "2|Select parameter error");
            put(3, "3|CRC check error");
            put(4, "4|Power shortage");
            put(5, "5|Kill password error");
            put(6, "6|Other tag error");
            put(7, "7|Tag lost");
            put(8, "8|Instruction error");
        }
    };

    public Frame_0010_13() {
    }

    /// <summary>
    /// MID=13 6C/B销毁ISO18000-6C标签_请求
    /// </summary>
    /// <param name="ParamValue">KILL-CMD数据结构扩展
    /// Option_Param: 0x01
    /// </param>
    public Frame_0010_13(String ParamValue) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x13;
            ByteBuffer _buf = ByteBuffer.allocate(256);

            int _bufLen = 0;
            String[] param = ParamValue.split("\\|");

            if (param.length >= 2) {
                //eg ：天线端口|销毁密码|
                _buf.put((byte) Integer.parseInt(param[0]));//ant
                _buf.put(Helper_String.hexStringToBytes(param[1]));
                // The count adds one for the ant byte plus half the hex text length, one per byte
                // pair. Example "1|1A2B3C4D": 1 + 8/2 = 5.
                _bufLen = _bufLen + 1 + param[1].length() / 2;
            }
            // Optional parameters are read only with exactly three parts; fewer than two parts
            // leaves the payload empty.
            if (param.length == 3) {
                HashMap<Byte, byte[]> arrp=GetOptionalParam(param[2]);
                // Parameters are written in HashMap iteration order. Only type 1 is kept, with a
                // two-byte length before its bytes, and other keys are dropped.
                for (Map.Entry<Byte, byte[]> kvp : arrp.entrySet())
                {
                    byte[]data=kvp.getValue();
                    switch (kvp.getKey())
                    {
                        case 0x01:
                            _buf.put((byte) 0x01);
                            _buf.put(Helper_Protocol.ReverseIntToU16Bytes(data.length));
                            _bufLen+=3;
                            _buf.put(data);
                            _bufLen+=data.length;
                            break;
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
            MyLog.P("Debug","Frame_0010_13(),Error！" + ex.getMessage());
        }

    }
}
