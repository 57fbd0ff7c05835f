/*
 * Builds the query-by-address request (_CW_MID 0x32), whose payload is the reader address
 * converted by ReverseLongToU32Bytes. It decodes the reply as its first four bytes, rendered by
 * ByteToString, followed directly by the remaining bytes read as ASCII text.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 按地址查询读写器数据
 */
public class Frame_0001_32 extends BaseFrame {

    /**
     * 构造函数
     */
    public Frame_0001_32() {
        super();
    }

    /**
     * 构造函数
     * @param readerAddress 读写器地址
     */
    public Frame_0001_32(int readerAddress)
    {
        try
        {

            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x32;
            ArrayList<Byte> dataArray = new ArrayList<Byte>();
            // The int address is widened to long before conversion.
            dataArray.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseLongToU32Bytes(readerAddress)));
            _Data = Helper_String.ArraylisttoBytes(dataArray);
            _Data_Len = _Data.length;

        }
        catch (RuntimeException ex)
        {
            throw new RuntimeException("Frame_0001_32(),Error！"  + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData()
    {
        byte[] arr1 = new byte[4];
        System.arraycopy(_Data,0,arr1,0,4);
        String val = Helper_String.ByteToString(arr1);

        // The reply must hold at least 4 bytes. With exactly 4, the text part is empty.
        byte[] arr = new byte[_Data.length - 4];
        System.arraycopy(_Data,4,arr,0,arr.length);
        String b = " ";
        try {
            // Under the US-ASCII charset, bytes above 0x7F decode to the replacement character.
            b = new String(arr,"ascii");
        } catch (UnsupportedEncodingException e) {
            // The exception is only printed, and b stays a single space.
            e.printStackTrace();
        }
        val += b;

        return val;
    }
}
