package com.melvanix.Protocol;

import java.util.HashMap;

public class Frame_0010_86 extends BaseFrame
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
    public Frame_0010_86(String TmpWriteArea, String enable) {}

    public Frame_0010_86()
    {
        try
        {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = (byte)0x86;
            this._Data_Len = 0;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Frame_0010_86(),Error！" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        // The byte is sign-extended before lookup, so only 0 to 3 match the table. Anything else
        // returns null, and an empty reply throws.
        byte b = this._Data[0];
        return Frame_0010_86.DIC_RESPONSE_CODE.get((int) b);
    }
}
