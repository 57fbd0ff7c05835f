/*
 * Builds the request with no data for control word 0x01 and MID 0x0A, and renders the reply as
 * "a,b" pairs joined by '&'.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

/// <summary>
/// 不支持的Baudrate列表查询
/// </summary>
public class Frame_0001_0A extends BaseFrame
{
	/// <summary>
	/// 构造方法
	/// </summary>
	public Frame_0001_0A()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = 0x0A;
			this._Data_Len = 0;
		}
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_0A(),Error！" + ex.getMessage());
		}
	}

	/// <summary>
	/// 返回数据
	/// </summary>
	/// <returns></returns>
	@Override
	public String GetReturnData()
	{
		String strResut = "";
		if (this._Data.length > 0)
		{
			int j = 0;
			//每两个字节为一组
			while (j < this._Data.length)
			{
				// Each pass reads two bytes as signed ints, so 00 05 01 06 gives "0,5&1,6". The
				// reply must have even length: an odd count reads past the end and throws.
				strResut += (int)this._Data[j++] + "," + (int)this._Data[j++] + "&";
			}
			strResut = Helper_String.trimEnd(strResut, '&');
		}
		return strResut;
	}
}
