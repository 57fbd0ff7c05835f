/*
 * Builds the outgoing write-data request and reads back the device's reply. The constructor sets
 * _CW_8_11 to "0001" and _CW_MID to 0x21. It lays out the payload as the reader-address bytes from
 * ReverseLongToU32Bytes, then the data-length bytes from ReverseIntToU16Bytes, then the data
 * itself. GetReturnData joins a U32 read from the start of _Data and byte 4, with "|" between
 * them.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

/**
 * 写入数据
 */
public class Frame_0001_21 extends BaseFrame {

    /**
     * 构造函数
     */
    public Frame_0001_21() {
        super();
    }

    /**
     * 构造函数
     * @param readerAddress 读写器地址
     * @param data 写入数据
     */
    public Frame_0001_21(long readerAddress, byte[] data)
    {
        try
        {
            // A null data array fails on this length check with a NullPointerException, which the
            // catch below wraps. Arrays longer than 1000 bytes are rejected before any field is
            // set.
            if (data.length > 1000) {
                throw new RuntimeException("Overflow！");
            }

            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x21;
            ArrayList<Byte> dataArray = new ArrayList<Byte>();
            dataArray.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseLongToU32Bytes(readerAddress)));
            dataArray.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseIntToU16Bytes(data.length)));
            dataArray.addAll(Helper_String.BytesToArraylist(data));
            _Data = Helper_String.ArraylisttoBytes(dataArray);
            _Data_Len = _Data.length;

        }
        catch (RuntimeException ex)
        {
            throw new RuntimeException("Frame_0001_21(),Error！" + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        String result = "";
        try {
            // Any failure here, such as a null _Data or one shorter than 5 bytes, leaves the empty
            // string as the result. Byte 4 is printed signed, so 0xFF shows as -1.
            result = Helper_String.GetU32ByBytes(_Data,0) + "|" + _Data[4];
        }
        catch (Exception ex)
        {
        }
        return result;
    }
}
