package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_80 extends BaseFrame
{

    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new HashMap<Integer,String>()
    {
    	{
    	    put(0x00, "0|Configuration is successful");
    	    put(0x01, "1|Read the model error");
    	    put(0x02, "2|Request model error");
    	    put(0x03, "3|Has been configured to continuously read");
    	    put(0x04, "4|Other errors");
    	}
    };
    public Frame_0010_80() { }
    public Frame_0010_80(String antOffset, String status)
    {
        try
        {
             this._CW = new ControlWord();
             this._CW._CW_8_11 = "0010";
             this._CW._CW_MID = (byte)0x80;
             // ByteBuffer.allocate zero-fills the buffer, so if status yields no bytes the second
             // payload byte is 0x00.
             ByteBuffer dataBuilder = ByteBuffer.allocate(256);
             // antOffset is decimal and must fit -128..127; otherwise NumberFormatException is
             // rethrown below as a RuntimeException.
             dataBuilder.put(Byte.parseByte(antOffset));
             dataBuilder.put(Helper_String.hexStringToBytes(status));
             this._Data = new byte[2];
             // Only the first two buffer bytes are kept, so antOffset "3" always ends up as the
             // first byte and any status bytes after the first are dropped.
             System.arraycopy(dataBuilder.array(), 0, _Data, 0, _Data.length);
             this._Data_Len = this._Data.length;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Frame_0010_80(),Error！" + ex.getMessage());
        }
    }
    @Override
    public String GetReturnData() {
        // A reply longer than one byte goes to Bytes2String. A single byte is sign-extended for
        // the Integer-keyed table, so 0x80 looks up -128 and returns null.
        if (this._Data.length > 1)
        {
            return Helper_String.Bytes2String(this._Data);
        }
        else
        {
        	byte b= this._Data[0];
             return Frame_0010_80.DIC_RESPONSE_CODE.get((int) b);
        }
    }
}
