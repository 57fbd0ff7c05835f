package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_91 extends BaseFrame 
{
    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new HashMap<Integer,String>()
    {
    	{
    		put(0x00, "0|Write to successful");
    		put(0x01, "1|Error writing parameter");
    		put(0x02, "2|Access password mistake");
    		put(0x03, "3|Other errors");
    	}
    };
    public Frame_0010_91()
    {
    	
    }
    public Frame_0010_91(String enable, String moduleTimeout, String TmpMemBank, String AreaData,
            String m_strAccessPassword, String timeout)
    {
        try
        {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = (byte)0x91;
            ByteBuffer dataBuilder = ByteBuffer.allocate(256);
            dataBuilder.put(Byte.parseByte( enable));
            dataBuilder.put(Byte.parseByte( moduleTimeout));
            dataBuilder.put(Byte.parseByte( TmpMemBank));
            byte[] btBuffer = Helper_String.hexStringToBytes( AreaData);
            dataBuilder.put(Helper_Protocol.ReverseIntToU16Bytes(btBuffer.length));
            dataBuilder.put(btBuffer);
            // The 5 counts the three single bytes and the two prefix bytes, so an AreaData that
            // decodes to 2 bytes gives 5 + 2 = 7.
            int totallen = 5 + btBuffer.length;
			// 可选参数为空时不写入
			if (!"".equals(m_strAccessPassword))
			{
				byte btpwd = Byte.parseByte(m_strAccessPassword);
				totallen += 1;
				dataBuilder.put(btpwd);
			}
			// timeout goes through hexStringToBytes rather than Byte.parseByte, and is
			// length-prefixed like AreaData, so one decoded byte adds 2 + 1 = 3. The 7-byte
			// example above with a password and this timeout totals 11 bytes.
			if (!"".equals(timeout))
			{
				byte[] btBuffer1 = Helper_String.hexStringToBytes(timeout);
				dataBuilder.put(Helper_Protocol.ReverseIntToU16Bytes(btBuffer1.length));
				totallen += 2 + btBuffer1.length;
				dataBuilder.put(btBuffer1);
			}
			this._Data = new byte[totallen];
			System.arraycopy(dataBuilder.array(), 0, _Data, 0, _Data.length);
			this._Data_Len = this._Data.length;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Frame_0010_91(),Error！" + ex.getMessage());
        }

    }

    @Override
    public String GetReturnData() {
        // Only the first reply byte is used, and codes outside 0 to 3 return null.
        byte b = this._Data[0];
        return Frame_0010_91.DIC_RESPONSE_CODE.get((int) b);
    }


}
