/*
 * Builds the _CW_MID 0x0C frame, whose request data is one byte parsed from the argument, and
 * formats a reply laid out as byte, two-byte length, that many bytes, byte, two-byte value and an
 * optional trailing byte into a "|"-separated string. GetReturnData walks _Data with a running
 * offset, so each field's position depends on the length read before it.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0001_0C extends BaseFrame
{

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_0C()
    {

    }

    public Frame_0001_0C(String antenna)
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID=0x0C;

            ArrayList<Byte> list = new ArrayList<Byte>();
            list.add(Byte.parseByte(antenna));
            _Data = Helper_String.ArraylisttoBytes(list);
            _Data_Len = _Data.length;
        }
        catch (RuntimeException ep)
        {
            throw new RuntimeException("Frame_0001_0C(),Error！" + ep.getMessage());
        }
    }


    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData()
    {
        String st = _Data[0] + "|";

        int pos = 1;
        short lenth = Helper_String.GetU16ByBytes(_Data, pos);
        pos += 2;

        // length-prefixed field
        byte[] b= new byte[lenth];
        // A length larger than the bytes left after offset 3 makes arraycopy throw, and a negative
        // one fails at the array allocation.
        System.arraycopy(_Data, pos, b, 0, lenth);
        st += Helper_String.ByteToString(b) + "|";
        pos += lenth;

        st += _Data[pos] + "|";
        pos++;

        int networkData = Helper_String.GetU16ByBytes(_Data, pos);
        st += networkData;
        pos+=2;

        // optional trailing byte
        if (pos < _Data.length)
        {
            st += "|" + _Data[pos];
        }
        return st;
    }


}
