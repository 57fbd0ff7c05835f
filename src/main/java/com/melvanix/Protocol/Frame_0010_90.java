package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_90 extends BaseFrame 
{

    public static HashMap<Integer,String> DIC_RESPONSE_CODE  = new HashMap<Integer,String>()
    {
    	{
    		put(0x00, "0|Success");
    		put(0x01, "1|Module busy");
    		put(0x02, "2|Parameter error");
    		put(0x03, "3|Read failure");
    		put(0x04, "4|Authentication failure");
    		put(0x05, "5|Block format error");
    		put(0x06, "6|Other errors");
    	}
    };
    public Frame_0010_90() { }
    public Frame_0010_90(String mAdr, String portIsOpenRs485ByExcel, 
		String picSrcPath, String ReadAreaType, 
		String readContentOffset, String readContentLength)
    {
        try
        {
        	this._CW = new ControlWord();
    		this._CW._CW_8_11 = "0010";
    		this._CW._CW_MID = (byte)0x90;
			ByteBuffer datBuilder = ByteBuffer.allocate(256);
			datBuilder.put(Byte.parseByte(mAdr));
		    // This byte goes through Integer.parseInt and a cast, which keeps only the low 8 bits.
		    // So "200" is sent as 0xC8 instead of being rejected as it would be by Byte.parseByte.
		    datBuilder.put((byte) Integer.parseInt(portIsOpenRs485ByExcel));
		    datBuilder.put(Byte.parseByte(picSrcPath));
		    datBuilder.put(Byte.parseByte(ReadAreaType));

			// totallen tracks exactly what was put into the buffer, so the arraycopy below takes
			// no trailing zeros. The four fixed bytes come first.
			int totallen = 4;
			// 可选参数为空时不写入
			if (!"".equals(readContentOffset))
			{
				datBuilder.put(Byte.parseByte(readContentOffset));
				totallen += 1;
			}
			// Written as the prefix from ReverseIntToU16Bytes followed by the n decoded bytes, and
			// counted as 2 + n. A 2-byte block adds 4, so with every field present the payload is
			// 4 + 1 + 4 = 9 bytes.
			if (!"".equals(readContentLength))
			{
				byte[] byteContent = Helper_String.hexStringToBytes(readContentLength);
				datBuilder.put(Helper_Protocol.ReverseIntToU16Bytes(byteContent.length));
				totallen += 2 + byteContent.length;
				datBuilder.put(byteContent);
			}
			this._Data = new byte[totallen];
			System.arraycopy(datBuilder.array(), 0, _Data, 0, _Data.length);
			this._Data_Len = this._Data.length;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Frame_0010_90(),Error！" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        if (this._Data.length > 1)
        {
            // Multi-byte replies are returned through PrintHexString rather than Bytes2String.
            return Helper_String.PrintHexString(this._Data);
        }
        else
        {
        	byte b = this._Data[0];
            return Frame_0010_90.DIC_RESPONSE_CODE.get((int) b);
        }
    }

}
