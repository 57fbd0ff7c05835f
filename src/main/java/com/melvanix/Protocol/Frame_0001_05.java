/*
 * Builds the request with no data for control word 0x01 and MID 5, and renders the reply as dotted
 * groups of four bytes.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

/// <summary>
/// UHF读卡器IP地址信息查询
/// </summary>
public class Frame_0001_05 extends BaseFrame
{
	/// <summary>
	/// 构造方法
	/// </summary>
	public Frame_0001_05()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = (byte)0x05;
			this._Data_Len = 0;
		}
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_05(),Error！" + ex.getMessage());
		}
	}

	/// <summary>
	/// 返回数据
	/// </summary>
	/// <returns></returns>
	@Override
	public String GetReturnData()
	{
		int j = 0;
		String ip = "";
		for (byte item : this._Data)
		{
			if (j % 4 == 0 && j != 0)
			{
				ip = Helper_String.trimEnd(ip, '.') + "|";
			}
			ip = ip + (item & 0xff) + ".";
			j++;
		}
		return Helper_String.trimEnd(ip, '.');
	}
}
