/*
 * Builds a command with group "0010" and message id 0x52 from antenna|mask mem|mask action|options
 * text, and maps the first reply byte to a code string. The constructor appends three fixed bytes,
 * then the optional parameters parsed by GetOptionalParam, to a byte list that becomes _Data. The
 * static block fills DIC_RESPONSE_CODE once.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//协议参数
//  [U8] 天线端口
//  [U8] Mask Mem
//  [U8] Mask Action
//  [U8] 参数一标识1；[T␣] 参数一（access _password）

public class Frame_0010_52 extends BaseFrame
{
    //region==================Constructors==================
    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0010_52()
    {
    }
    /// <summary>
    /// 构造函数
    /// </summary>
    /// <param name="strCmd"></param>
    public Frame_0010_52(String strCmd)
    {
        this._CW = new ControlWord();
        this._CW._CW_8_11 = "0010";
        this._CW._CW_MID = 0x52;

        ArrayList<Byte> bytBuffer = new ArrayList<Byte>();
        String[] arrParamTemp = strCmd.split("[|]", -1);
        // With fewer than three fields nothing fixed is written and _Data becomes empty; parse
        // errors are not caught here.
        if (arrParamTemp.length >= 3)
        {

            //天线端口
            bytBuffer.add(Byte.parseByte(arrParamTemp[0]));
            //Mask Mem
            bytBuffer.add(Byte.parseByte(arrParamTemp[1]));
            //Mask Action
            bytBuffer.add(Byte.parseByte(arrParamTemp[2]));
        }
        // Options are read only with exactly four fields, and they are written in the iteration
        // order of the HashMap of parsed options.
        if (arrParamTemp.length == 4)
        {
            HashMap<Byte, byte[]> dicParam = GetOptionalParam(arrParamTemp[3]);
            for (Map.Entry<Byte, byte[]> item : dicParam.entrySet())
            {
                if (item.getKey() == 1)//参数
                {
                    //参数标识
                    bytBuffer.add((byte)0x1);
                    // Tag 1 carries a U16 byte count before its value, so a 4-byte value adds 7
                    // bytes. Tag 2 writes its bytes with no prefix, and other keys are dropped.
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

        // The code set is the same as the 0x51 frame's, except codes 1 to 3, whose texts name
        // antenna port, select and lock parameter errors.
        DIC_RESPONSE_CODE.put((byte)0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x1, "1|The antenna port parameter error");
        DIC_RESPONSE_CODE.put((byte)0x2, "2|Select parameter error");
        DIC_RESPONSE_CODE.put((byte)0x3, "3|Lock parameter error");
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
        // The signed first byte is boxed to Byte to match the keys. A code with no entry,
        // including any above 0x7F, returns null.
        return (DIC_RESPONSE_CODE.get(this._Data[0]));
    }
    //endregion
}
