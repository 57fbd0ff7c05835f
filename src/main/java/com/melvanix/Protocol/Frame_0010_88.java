package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_88 extends BaseFrame
{

    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new HashMap<Integer,String>()
    {
    	{
    		 put(0x00, "0|Success");
    		 put(0x01, "1|Module busy");
    		 put(0x02, "2|Returns an error");
    		 put(0x03, "3|Other failure");
    	}
    };
    public Frame_0010_88() { }
    public Frame_0010_88(String WordPtr)
    {
        try
        {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = (byte)0x88;
            ByteBuffer dataBuilder = ByteBuffer.allocate(256);
            // Spaces are removed before parsing, so "1 2" is read as 12 and sent as 0x0C. Values
            // outside -128..127 throw and are rethrown by the catch.
            dataBuilder.put( Byte.parseByte(WordPtr.replace(" " , "")));
            this._Data = new byte[1];
            System.arraycopy(dataBuilder.array(), 0, _Data, 0, _Data.length);
            this._Data_Len = this._Data.length;
        }
        catch (Exception ex) 
        {
            throw new RuntimeException("Frame_0010_87(),Error！" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        // Only a one-byte reply is treated as a status, and codes outside 0 to 3 give null.
        if (this._Data.length > 1)
        {
            return Helper_String.Bytes2String(this._Data);
        }
        else
        {
        	byte b = this._Data[0];
            return Frame_0010_88.DIC_RESPONSE_CODE.get((int) b);
        }
    }
}
