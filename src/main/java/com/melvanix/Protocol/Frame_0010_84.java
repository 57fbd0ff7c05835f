package com.melvanix.Protocol;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_84 extends BaseFrame {
    public Frame_0010_84()
    {
        
    }

    public Frame_0010_84(String enable, String moduleTimeout)
    {
        try
        {
            this._CW = new ControlWord();			
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = (byte)0x84;
            ByteBuffer dataBuilder = ByteBuffer.allocate(256);
            // enable is written first and moduleTimeout second, so "1" and "30" give {0x01, 0x1E}.
            // A value over 127 throws NumberFormatException, which is rethrown as a
            // RuntimeException.
            dataBuilder.put(Byte.parseByte(enable));
            dataBuilder.put(Byte.parseByte(moduleTimeout));

            this._Data = new byte[2];
            System.arraycopy(dataBuilder.array(), 0, _Data, 0, _Data.length);
            this._Data_Len = this._Data.length;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Frame_0010_84(),Error！" + ex.getMessage());
        }
    }

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() 
    {
    	{
    	    put(0x00, "0|Configuration is successful");
    	    put(0x01, "1|Read the model error");
    	    put(0x02, "2|Request model error");
    	    put(0x03, "3|Has been configured to continuously read");
    	    put(0x04, "4|Other errors");
    	}
    };
    @Override
    public String GetReturnData() {
         // Only the first byte is read, whatever the reply length. Codes outside 0 to 4 return
         // null, and an empty reply throws.
         byte b = this._Data[0];
         return Frame_0010_84.DIC_RESPONSE_CODE.get((int) b);
    }
}
