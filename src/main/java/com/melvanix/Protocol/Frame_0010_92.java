package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_92 extends BaseFrame 
{
    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new HashMap<Integer,String>()
    {
       {
    	   put(0x00, "0|Success");
    	   put(0x01, "1|Error writing");
    	   put(0x02, "2|Other errors");
    	   put(0x03, "3|Other errors");
       }
   };
    public Frame_0010_92() { }
    public Frame_0010_92(String WriteData,String enable, String moduleTimeout, String TmpMemBank, 
    		String AreaData, String accessEpcMatch, String m_strAccessPassword)
    {
        try
        {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = (byte)0x92;
            ByteBuffer dataBuilder = ByteBuffer.allocate(256);
            // WriteData goes first with no length prefix; its bytes are counted in totallen.
            dataBuilder.put(Helper_String.hexStringToBytes( WriteData));
            dataBuilder.put(Byte.parseByte( enable));
            // moduleTimeout is hex-decoded raw with no prefix; its length and WriteData's start totallen.
            byte[] btBuffer = Helper_String.hexStringToBytes( moduleTimeout);
            int totallen = btBuffer.length + Helper_String.hexStringToBytes( WriteData).length;
            dataBuilder.put(btBuffer);
            dataBuilder.put(Byte.parseByte( TmpMemBank));
            dataBuilder.put(Byte.parseByte( AreaData));
            // The three single bytes are enable, memory bank and AreaData; the match byte is
            // counted below when it is added.
            totallen += 3;
            // 可选参数为空时不写入
            if (!"".equals(accessEpcMatch))
			{
				byte btpwd = Byte.parseByte(accessEpcMatch);
				totallen += 1;
				dataBuilder.put(btpwd);
			}
			if (!"".equals(m_strAccessPassword))
			{
				// The password is hex-decoded with a U16 length prefix; "00000000" adds 2 + 4
				// bytes.
				byte[] btBuffer1 = Helper_String.hexStringToBytes(m_strAccessPassword);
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
			throw new RuntimeException("Frame_0010_92(),Error！" + ex.getMessage());
		}
    }

    @Override
    public String GetReturnData() {
        // Only byte 0 is read; codes 2 and 3 share one text, and other codes give null.
        byte b = this._Data[0];
        return Frame_0010_92.DIC_RESPONSE_CODE.get((int) b);
    }


}
