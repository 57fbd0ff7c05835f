/*
 * Builds the request for control word 0x01 and MID 4 from three dotted four-part groups. The first
 * reply byte is mapped to a "code|text" answer.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

/// <summary>
/// UHF读卡器IP地址配置
/// </summary>
public class Frame_0001_04 extends BaseFrame
{
	/// <summary>
	/// 应答码字典
	/// </summary>
	public static HashMap<Integer, String>  DIC_RESPONSE_CODE = new HashMap<Integer, String>()
	{{
			put(0, "0|OK");
			put(1, "1|Reader IP parameter error");
		}};

	/// <summary>
	/// 构造方法
	/// </summary>
	public Frame_0001_04()
	{

	}

	/// <summary>
	/// 构造方法
	/// </summary>
	/// <param name="strInfoLog">IP信息</param>
	public Frame_0001_04(String strInfoLog)
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = 0x04;
			ByteBuffer buffer = ByteBuffer.allocate(256);
			String[] fields = strInfoLog.split("\\|");
			int dataLenN = 0;
			if (fields.length == 3)
			{
				for (String item : fields)
				{
					String[] arr = item.split("\\.");
					if (arr.length != 4)
					{
						throw new Exception("01");
					}
					for (String value : arr)
					{
						// Each part is cast to a byte, so 192 becomes 0xC0 and only the low eight
						// bits are kept.
						buffer.put((byte)Integer.valueOf(value).intValue());
						dataLenN += 1;
					}
				}
			}
			this._Data = new byte[dataLenN];
			System.arraycopy(buffer.array(), 0, this._Data, 0, this._Data.length);
			this._Data_Len = this._Data.length;
		}
		catch (Exception ex)
		{
			// A group without four parts, or a non-number, ends here and is only logged, leaving
			// _Data null and _Data_Len 0.
			MyLog.P("Frame_0001_04(),Error！" + ex.getMessage());
		}
	}

	/// <summary>
	/// 返回数据
	/// </summary>
	/// <returns></returns>
	@Override
	public String GetReturnData()
	{
		return DIC_RESPONSE_CODE.get((int)this._Data[0]);
	}
}
