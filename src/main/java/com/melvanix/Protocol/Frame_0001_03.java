/*
 * Builds the request with no data for control word 0x01 and MID 3, and returns the first reply
 * byte as text.
 */
package com.melvanix.Protocol;

/// <summary>
/// 查询读卡器参数（应答为1个U8）
/// </summary>
public class Frame_0001_03 extends BaseFrame
{
	/// <summary>
	/// 构造方法
	/// </summary>
	public Frame_0001_03()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = 0x03;
			this._Data_Len = 0;
		}
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_03(),Error！" + ex.getMessage());
		}
	}

	/// <summary>
	/// 返回数据
	/// </summary>
	/// <returns></returns>
	@Override
	public String GetReturnData()
	{
		// Byte.toString is signed, so a reply byte 0xFF comes back as "-1".
		return Byte.toString(this._Data[0]);
	}
}
