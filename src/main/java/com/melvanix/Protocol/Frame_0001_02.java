/*
 * Builds the request for control word 0x01 and MID 2, carrying one parameter byte. The one-byte
 * reply is mapped to a "code|text" answer.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 波特率设置
/// </summary>
public class Frame_0001_02 extends BaseFrame
{
	/// <summary>
	/// 应答码字典
	/// </summary>
	public static HashMap<Byte, String>  DIC_RESPONSE_CODE = new HashMap<Byte, String>();
	static
	{
		// Only codes 0 and 1 are present; any other reply byte makes GetReturnData return null.
		DIC_RESPONSE_CODE.put((byte)0, "0|OK");
		DIC_RESPONSE_CODE.put((byte)1, "1|Failure,This baud rate is not supported");
	}

	/// <summary>
	/// 构造方法
	/// </summary>
	public Frame_0001_02()
	{

	}

	/// <summary>
	/// 构造方法
	/// </summary>
	/// <param name="arrCodeLog">1个U8</param>
	public Frame_0001_02(String arrCodeLog)
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = 0x02;

			ArrayList<java.lang.Byte> list = new ArrayList<java.lang.Byte>();
			//参数
			list.add(Byte.parseByte(arrCodeLog));
			this._Data = Helper_String.ArraylisttoBytes(list);
			this._Data_Len = this._Data.length;
		}
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_02(),Error！" + ex.getMessage());
		}
	}

	/// <summary>
	/// 返回数据
	/// </summary>
	/// <returns></returns>
	@Override
	public String GetReturnData()
	{
		return DIC_RESPONSE_CODE.get(this._Data[0]);
	}
}
