/*
 * Builds the request with no data for control word 0x01 and MID 8, and decodes a nine-byte reply
 * using this class's own first-byte-high U16 helper.
 */
package com.melvanix.Protocol;

/// <summary>
/// 读卡器主机地址与监听端口
/// </summary>
public class Frame_0001_08 extends BaseFrame
{
	/// <summary>
	/// 构造方法
	/// </summary>
	public Frame_0001_08()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = (byte)0x08;
			this._Data_Len = 0;
		}
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_08(),Error！" + ex.getMessage());
		}
	}

	/// <summary>
	/// 返回数据
	/// </summary>
	/// <returns></returns>
	@Override
	public String GetReturnData()
	{
		String ret = this._Data[0] + "|";
		ret += this.GetU16ByBytes(this._Data, 1) + "|";
		ret += (this._Data[3] & 0x0ff) + "." + (this._Data[4] & 0x0ff) + "." + (this._Data[5] & 0x0ff) + "." + (this._Data[6] & 0x0ff) + "|";
		ret += this.GetU16ByBytes(this._Data, 7);
		return ret;
	}

	public int GetU16ByBytes(byte[] data, int index)
	{
		try
		{
			byte[] temp = new byte[2];
			System.arraycopy(data, index, temp, 0, 2);
			// Copies the two bytes so the caller's array is untouched; an index past the end is
			// rethrown as a RuntimeException.
			return ByteArrayToInt(byteConvert(temp));
		}
		catch (Exception ex)
		{
			throw new RuntimeException("网络字节序转换成U16异常！");
		}
	}

	/**
	 * Returns a reversed copy and leaves src unchanged.
	 */
	public byte[] ArrayReverse(byte[] src)
	{
		byte[] tar = new byte[src.length];
		for (int i = 0; i < src.length; i++)
		{
			tar[i] = src[src.length - i - 1];
		}
		return tar;
	}

	public int ByteArrayToInt(byte[] b)
	{
		// b[0] is the high byte: 1F 90 gives 0x1F90 = 8080.
		int lowByte = b[1] & 0xFF;
		int highByte = (b[0] & 0xFF) << 8;
		return lowByte | highByte;
	}

	public byte[] byteConvert(byte[] data)
	{
		for (int i = 0; i < data.length; ++i)
		{
			if (data[i] < 0)
			{
				data[i] = (byte)(data[i] & 0xFF);
			}
			else
			{
				data[i] = data[i];
			}
		}
		return data;
	}
}
