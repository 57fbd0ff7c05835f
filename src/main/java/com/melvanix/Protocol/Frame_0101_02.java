/*
 * Builds the data-less power-read request, with _CW_8_11 "0101" and _CW_MID 0x02, and returns the
 * reply's first byte as signed decimal text, so 0xE2 reads as -30.
 */
package com.melvanix.Protocol;

/// <summary>
/// 读取功率
/// </summary>
public class Frame_0101_02 extends BaseFrame {

	/// <summary>
	///  空构造函数
	/// </summary>
	public Frame_0101_02()
	{

		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0101";
			_CW._CW_MID = (byte)0x02;

			_Data_Len = (byte)0;
		}
		catch (RuntimeException ex)
		{			
			throw new RuntimeException("Frame_0101_02(),Error！" + ex.getMessage());
		}
	}

	/// <summary>
	/// frame解析之后的内容返回
	/// </summary>
	public  String GetReturnData()
	{
		return Byte.toString(_Data[0]);
	}
}
