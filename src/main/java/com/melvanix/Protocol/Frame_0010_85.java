package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_85 extends BaseFrame
{
    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new HashMap<Integer,String>()
    {
    	{
    		 put(0x00, "0|Read the success");
    		 put(0x01, "1|Module busy");
    		 put(0x02, "2|Returns an error");
    		 put(0x03, "3|Other failure");
    	}
    };
    public Frame_0010_85() { }
    public Frame_0010_85(String enable)
    {
        try
        {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
             this._CW._CW_MID = (byte)0x85;
             ByteBuffer dataBuilder = ByteBuffer.allocate(256);
             // Spaces are removed first, so "AA BB" reaches hexStringToBytes as "AABB".
             byte[] btBuffer = Helper_String.hexStringToBytes(enable.replace(" ", ""));
            dataBuilder.put(Helper_Protocol.ReverseIntToU16Bytes(btBuffer.length));
            dataBuilder.put(btBuffer);
             // Sized as two prefix bytes plus the n decoded bytes, giving 2 + n. If the data
             // exceeds 254 bytes, the 256-byte buffer overflows and the catch rethrows the error
             // as a RuntimeException.
             this._Data = new byte[2 + btBuffer.length];
            System.arraycopy(dataBuilder.array(), 0, _Data, 0, _Data.length);
             this._Data_Len = this._Data.length;
        }
        catch (Exception ex) 
        {
            throw new RuntimeException("Frame_0010_85(),Error！" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        // Replies of several bytes go to Bytes2String. A one-byte reply maps through the table and
        // gives null for codes outside 0 to 3.
        if (this._Data.length > 1)
        {
            return Helper_String.Bytes2String(this._Data);
        }
        else
        {
        	byte b = this._Data[0];
            return Frame_0010_85.DIC_RESPONSE_CODE.get((int) b);
        }
    }
}
