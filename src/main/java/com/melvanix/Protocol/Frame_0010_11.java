/*
 * Builds a request from "a|b|c|hexdata" text with an optional fifth "|" part of extra parameters,
 * and maps the first response byte to a "code|text" string. The fixed fields are written first,
 * then each optional parameter returned by GetOptionalParam. Everything goes into a 256-byte
 * buffer whose written prefix becomes _Data.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class Frame_0010_11 extends BaseFrame {
    /// <summary>
    /// 存储响应的错误码
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            // 返回码/含义	0/写入成功	1/天线口参数错误		2/筛选参数错误		3/写参数错误
            //4/CRC校验错误		5/电量不足	6/数据区越界	7/数据区被锁定	8/访问密码错误
            // 9/其他标签错误	10/标签丢失	11/指令错误

            put(0, "0|Write OK");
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

    public Frame_0010_11() {
    }

    /// <summary>
    /// MID=11 6C/B写ISO18000-6C标签_请求
    /// </summary>
    /// <param name="ParamValue">WRITE-ARGS数据结构扩展
    /// Option_Param: 0x01, 0x02, 0x03
    /// </param>
    public Frame_0010_11(String ParamValue) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x11;
            ByteBuffer _buf = ByteBuffer.allocate(256);

            int _bufLen = 0;
            String[] param = ParamValue.split("\\|");

            // With fewer than four parts the fixed fields are skipped, and with any count other
            // than five no optional parameters are added, so "1|2|3" gives an empty payload.
            if (param.length >= 4) {
                _buf.put((byte) Integer.parseInt(param[0]));//ant
                _buf.put((byte) Integer.parseInt(param[1]));
                // param[2] goes in as two bytes, and the data then gets its own two-byte length,
                // so the fixed part is 6 bytes plus the data. Example "1|3|2|1122" gives 01 03,
                // two bytes for 2, two bytes for length 2, then 11 22: 8 bytes.
                _buf.put(Helper_Protocol.ReverseIntToU16Bytes(Integer.parseInt(param[2])));
                byte []tempData=Helper_String.hexStringToBytes(param[3]);
                _buf.put(Helper_Protocol.ReverseIntToU16Bytes(tempData.length));//data length
                _buf.put(tempData);//data
                _bufLen = _bufLen + 6+tempData.length;
            }
            if (param.length == 5) {
                HashMap<Byte, byte[]> arrp=GetOptionalParam(param[4]);
                // Entries are written in HashMap iteration order, not in the order they appear in
                // param[4].
                for (Map.Entry<Byte, byte[]> kvp : arrp.entrySet())
                {
                    byte[]data=kvp.getValue();
                    switch (kvp.getKey())
                    {
                        case 0x01:
                            _buf.put((byte) 1);
                            // Type 1 carries a two-byte length; types 2 and 3 below put their
                            // bytes right after the type byte, with no length.
                            _buf.put(Helper_Protocol.ReverseIntToU16Bytes(data.length));
                            _bufLen+=3;
                            _buf.put(data);
                            _bufLen+=data.length;

                            break;
                        case 0x02:
                            _buf.put((byte)2);
                            _buf.put(data);
                            _bufLen+=1;
                            _bufLen+=data.length;
                            break;
                        case 0x03:
                            _buf.put((byte)3);
                            _buf.put(data);
                            _bufLen+=1;
                            _bufLen+=data.length;
                            break;
                        // Any other key is dropped without a message.
                        default:
                            break;
                    }

                }

            }
            _Data = new byte[_bufLen];
            System.arraycopy(_buf.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;


        } catch (Exception ex) {
            // Any failure, including more than 256 bytes overflowing the buffer, is only logged,
            // and _Data is then left unassigned here.
            MyLog.P("Debug","Frame_0010_11(),Error！" + ex.getMessage());
        }

    }

    public Frame_0010_11(byte[] _Data) {
        super(_Data);
    }

    @Override
    public String GetReturnData() {
        byte s = this._Data[0];
        return DIC_RESPONSE_CODE.get((int) s);

    }
}
