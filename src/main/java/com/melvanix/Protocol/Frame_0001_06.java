/*
 * Builds the request with no data for control word 0x01 and MID 6, and joins the reply bytes with
 * '-', each formatted by Helper_String.ByteToString.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

/// <summary>
/// DHCP状态查询
/// </summary>
public class Frame_0001_06 extends BaseFrame
{
	/// <summary>
	/// 构造方法
	/// </summary>
	public Frame_0001_06()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = (byte)0x06;
			this._Data_Len = 0;
		}
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_06(),Error！" + ex.getMessage());
		}
	}

	/// <summary>
	/// 返回数据
	/// </summary>
	/// <returns></returns>
	@Override
	public String GetReturnData()
	{
		String ip = "";
		for (byte item : this._Data)
		{
			ip = ip + Helper_String.ByteToString(item) + "-";
		}
		// trimEnd drops the '-' left after the last byte.
		return Helper_String.trimEnd(ip, '-');
	}
}
