/*
 * Builds the request with no data for control word 0x01 and MID 0, and decodes the reply into
 * "version|model|build time".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.io.UnsupportedEncodingException;

/// <summary>
/// 获取读写器固件版本号
/// </summary>
public class Frame_0001_00 extends BaseFrame
{
	/// <summary>
	/// 构造方法
	/// </summary>
	public Frame_0001_00()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = 0;
			this._Data_Len = 0;
		}
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_00(),Error！" + ex.getMessage());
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
		//firmware version
		if (this._Data[0] == 0x00 && this._Data[1] == 0x00)
		{
			strResult = "V" + this._Data[2] + "." + this._Data[3];
		}
		else if (this._Data[0] == 0x00)
		{
			strResult = "V" + this._Data[1] + "." + this._Data[2] + "." + this._Data[3];
		}
		else
		{
			strResult = "V" + this._Data[0] + "." + this._Data[1] + "." + this._Data[2] + "." + this._Data[3];
		}
		//model
		short modleLen = Helper_String.GetU16ByBytes(this._Data, 4);
		byte[] modleResult = new byte[modleLen];
		System.arraycopy(this._Data, 6, modleResult, 0, modleLen);
		String strModle;
		try
		{
			strModle = new String(modleResult, "ascii");
		}
		catch (UnsupportedEncodingException e1)
		{
			e1.printStackTrace();
			strModle = " ";
		}
		strResult += "|" + strModle;

		//build time
		long dwBuildTime = Helper_String.GetU32ByBytes(this._Data, 6 + modleLen);
		strResult += "|" + dwBuildTime;
		return strResult;
	}
}
