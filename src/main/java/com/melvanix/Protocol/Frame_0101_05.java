/*
 * Builds the data-less request with _CW_8_11 "0101" and _CW_MID 0x05, or passes a byte array to
 * BaseFrame. It reads the reply as two unsigned bytes joined by |, so 0x80, 0x05 gives "128|5".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

public class Frame_0101_05 extends BaseFrame {

	/// <summary>
	/// 空构造函数
	/// </summary>
	public Frame_0101_05()
	{

		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0101";
			_CW._CW_MID = 0x05;

			_Data_Len = (byte)0;
		}
		catch (Exception ex)
		{
			MyLog.P("Debug", "Frame_0101_05()," + "Error！" + ex.getMessage());
		}
	}
	
	/// <summary>
    /// 传进来的Frame获取Data
    /// </summary>
	public Frame_0101_05(byte[] bt) {
        super(bt);
    }

	/// <summary>
    /// frame解析之后的内容返回
    /// </summary>
    public String GetReturnData()
    {
    	return (_Data[0]&0xff) + "|" + (_Data[1]&0xff);
    }
}
