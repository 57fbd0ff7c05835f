/*
 * Builds a two-byte frame with _CW_8_11 "0101" and _CW_MID 4, and reads its reply as three
 * unsigned bytes.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0101_04 extends BaseFrame{

	/// <summary>
	/// 空构造函数
	/// </summary>
	public Frame_0101_04()
	{
	}
	public Frame_0101_04(byte value1, byte value2)
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0101";
			_CW._CW_MID = 4;

			ArrayList<Byte> bytearr = new ArrayList<Byte>();
			bytearr.add(value1);
			bytearr.add(value2);
			_Data = Helper_String.ArraylisttoBytes(bytearr);
			_Data_Len = (byte)(_Data.length);
		}
		catch (RuntimeException ex)
		{			
			throw new  RuntimeException("Frame_0101_04()," + "Error！" + ex.getMessage());
		}
	}
	
	public String GetReturnData() 
	{
		// Masking with 0xff prints each byte unsigned, so 0xFF, 0x01, 0x1E give "255|1|30"; the
		// reply must hold at least three bytes.
		return (_Data[0]&0xff) + "|" + (_Data[1]&0xff) + "|" + (_Data[2]&0xff);
	}

}
