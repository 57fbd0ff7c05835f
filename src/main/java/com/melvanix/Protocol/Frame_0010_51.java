/*
 * Builds a write command with group "0010" and message id 0x51 from antenna|area|offset|data
 * hex|options text, and reads a reply's code and an optional 16-bit value. The constructor appends
 * the fixed fields to a byte list, then the optional parameters parsed by GetOptionalParam, and
 * stores the list as _Data. The static block fills DIC_RESPONSE_CODE once, when the class loads.
 * GetReturnData chooses its output by the length of _Data.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//	[U8] 天线端口
//  [U8] 写区
//  [U16] 地址
//  [T] 数据
//  [U8] 参数一标识1；[T␣] 参数一（access_password）

public class Frame_0010_51 extends BaseFrame
{
    //region==================Constructors==================
    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0010_51()
    {
    }
    /// <summary>
    /// 构造函数
    /// </summary>
    /// <param name="strCmd"></param>
    public Frame_0010_51(String strCmd)
    {
        this._CW = new ControlWord();
        this._CW._CW_8_11 = "0010";
        this._CW._CW_MID = 0x51;

        ArrayList<Byte> bytBuffer = new ArrayList<Byte>();
        String[] arrParamTemp = strCmd.split("[|]", -1);
        // With fewer than four fields the fixed part is skipped and _Data becomes empty. The
        // length written before the data counts bytes, not words. No exceptions are caught here,
        // so a bad number reaches the caller.
        if (arrParamTemp.length >= 4)
        {

            //天线端口
            bytBuffer.add(Byte.parseByte(arrParamTemp[0]));
            //写区
            bytBuffer.add(Byte.parseByte(arrParamTemp[1]));
            //偏移地址
            bytBuffer.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(arrParamTemp[2])));

            //数据部分
            byte[] bytData = Helper_String.hexStringToBytes(arrParamTemp[3]);
            //数据长度
            bytBuffer.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short)bytData.length)));

            //数据十六进制Byte串
            bytBuffer.addAll(Helper_String.BytesToArraylist(bytData));
        }
        // Options are read only with exactly five fields.
        if (arrParamTemp.length == 5)
        {
            HashMap<Byte, byte[]> dicParam = GetOptionalParam(arrParamTemp[4]);
            for (Map.Entry<Byte, byte[]> item : dicParam.entrySet())
            {
                // The output order follows HashMap iteration order.
                if (item.getKey() == 1)//参数
                {
                    //参数标识
                    bytBuffer.add((byte)0x1);
                    // Tag 1 is written as the tag, a U16 byte count and the value, so a 4-byte
                    // value adds 7 bytes. Tag 2 has no length prefix, and any other key is
                    // dropped.
                    byte[] bParam = Helper_String.GetReverseU16((short) item.getValue().length);
                    bytBuffer.addAll(Helper_String.BytesToArraylist(bParam));
                    bytBuffer.addAll(Helper_String.BytesToArraylist(item.getValue()));
                }
                else if (item.getKey() == 2)
                {
                    //参数标识
                    bytBuffer.add((byte)0x2);
                    bytBuffer.addAll(Helper_String.BytesToArraylist(item.getValue()));
                }
            }
        }

        this._Data = Helper_String.ArraylisttoBytes(bytBuffer);
        this._Data_Len = this._Data.length;
    }

    //endregion

    //region==================属性==================
    /// <summary>
    /// 返回码字典
    /// </summary>
    static public HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static
    {

        // The keys are Byte, and each value joins the code and its text with "|"; 0xA to 0xD are
        // shown as 10 to 13.
        DIC_RESPONSE_CODE.put((byte)0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x1, "1|The antenna pore parameter error");
        DIC_RESPONSE_CODE.put((byte)0x2, "2|Select read parameter error");
        DIC_RESPONSE_CODE.put((byte)0x3, "3|Write parameter error");
        DIC_RESPONSE_CODE.put((byte)0x4, "4|CRC check error");
        DIC_RESPONSE_CODE.put((byte)0x5, "5|Power shortage");

        DIC_RESPONSE_CODE.put((byte)0x6, "6|Data area overflow");
        DIC_RESPONSE_CODE.put((byte)0x7, "7|The data area is locked");
        DIC_RESPONSE_CODE.put((byte)0x8, "8|Access password error");
        DIC_RESPONSE_CODE.put((byte)0x9, "9|Insufficient permissions");
        DIC_RESPONSE_CODE.put((byte)0xA, "10|Authentication failed");

        DIC_RESPONSE_CODE.put((byte)0xB, "11|Other tag error");
        DIC_RESPONSE_CODE.put((byte)0xC, "12|Tag lost");
        DIC_RESPONSE_CODE.put((byte)0xD, "13|Instruction error");
    }
    //endregion

    //region==================Methods==================
    /// <summary>
    /// 返回码解释
    /// </summary>
    @Override
    public String GetReturnData()
    {
        // A 1-byte reply is a bare code. A 4-byte reply adds a U16 read from offset 2, giving for
        // instance "0|OK|" followed by that number. Any other length falls back to BaseFrame.
        if (this._Data.length == 1)
        {
            return (DIC_RESPONSE_CODE.get(this._Data[0]));
        }
        else if (this._Data.length == 4)
        {
            return (DIC_RESPONSE_CODE.get(this._Data[0]) + "|" + (int) Helper_String.GetU16ByBytes(this._Data, 2));
        }
        return super.GetReturnData();

    }
    //endregion
}
