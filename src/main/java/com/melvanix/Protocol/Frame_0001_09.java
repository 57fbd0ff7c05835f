/*
 * Builds the request for control word 0x01 and MID 9 from '&'-separated "a,b" pairs, writing two
 * signed decimal bytes per pair. The first reply byte is mapped to a "code|text" answer.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

/// <summary>
/// UHF读卡器端口配置
/// </summary>
public class Frame_0001_09 extends BaseFrame
{
	/// <summary>
	/// 应答码字典
	/// </summary>
	public static HashMap<Integer, String>  DIC_RESPONSE_CODE = new HashMap<Integer, String>()
	{{
			put(0x00, "0|OK");
			put(0x01, "1|The port parameter is not supported in hardware of reader");
		}};

	/// <summary>
	/// 构造方法
	/// </summary>
	public Frame_0001_09()
	{

	}

	/// <summary>
	/// 构造方法
	/// </summary>
	/// <param name="strInfoLog">端口信息</param>
	public Frame_0001_09(String strInfoLog)
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = 0x09;
			// The 256-byte buffer holds at most 128 pairs; more overflow into the catch.
			ByteBuffer buffer = ByteBuffer.allocate(256);
			String[] arrLog = strInfoLog.split("&");
			int dataLenN = 0;
			for (String item : arrLog)
			{
				String[] arr = item.split(",");
				// Items without exactly one comma are skipped, so "1,2&bad&3,4" gives 01 02 03 04
				// with _Data_Len 4, and an input with no valid pair gives empty data.
				if (arr.length == 2)
				{
					buffer.put(Byte.parseByte(arr[0]));
					buffer.put(Byte.parseByte(arr[1]));
					dataLenN += 2;
				}
			}
			this._Data = new byte[dataLenN];
			System.arraycopy(buffer.array(), 0, this._Data, 0, this._Data.length);
			this._Data_Len = this._Data.length;
		}
		catch (Exception ex)
		{
			// A parse failure is logged and reported to the caller.
			MyLog.P("Frame_0010_14(),Error！" + ex.getMessage());
			throw new IllegalArgumentException("Frame_0001_09(): invalid port configuration", ex);
		}
	}

	/// <summary>
	/// 返回数据
	/// </summary>
	/// <returns></returns>
	@Override
	public String GetReturnData()
	{
		// The reply byte is widened as signed before the lookup, so only 0 and 1 find text and any
		// other value returns null.
		return DIC_RESPONSE_CODE.get((int)this._Data[0]);
	}
}
