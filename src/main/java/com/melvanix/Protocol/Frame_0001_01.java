/*
 * Builds the request with no data for control word 0x01 and MID 1, and renders the first four
 * reply bytes as a version string.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

/// <summary>
/// 获取硬件固件版本号
/// </summary>
public class Frame_0001_01 extends BaseFrame
{
	/// <summary>
	/// 构造方法
	/// </summary>
	public Frame_0001_01()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = 1;
			this._Data_Len = 0;
		}
		catch (Exception e)
		{
			// A failure here is only logged, not rethrown.
			MyLog.P("Debug", "Frame_0001_01(),Error！" + e.getMessage());
		}
	}

	/// <summary>
	/// 返回数据
	/// </summary>
	/// <returns></returns>
	@Override
	public String GetReturnData()
	{
		String strResult;
		// Leading zero bytes are dropped: 00 00 02 05 gives "V2.5".
		if (this._Data[0] == 0 && this._Data[1] == 0)
		{
			strResult = "V" + this._Data[2] + "." + this._Data[3];
		}
		else if (this._Data[0] == 0)
		{
			strResult = "V" + this._Data[1] + "." + this._Data[2] + "." + this._Data[3];
		}
		else
		{
			strResult = "V" + this._Data[0] + "." + this._Data[1] + "." + this._Data[2] + "." + this._Data[3];
		}
		return strResult;
	}
}
