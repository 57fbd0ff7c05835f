/*
 * Builds the request for control word 0x01 and MID 7 from a '|'-separated description: a status
 * byte, optionally followed by tagged values collected in a byte list. The first reply byte is
 * mapped to a "code|text" answer.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 设置静态/DHCP模式
/// </summary>
public class Frame_0001_07 extends BaseFrame
{
	/// <summary>
	/// 应答码字典
	/// </summary>
	public static HashMap<Byte, String>  DIC_RESPONSE_CODE = new HashMap<Byte, String>();
	static
	{
		DIC_RESPONSE_CODE.put((byte)0, "0|OK");
		DIC_RESPONSE_CODE.put((byte)1, "1|Reader IP parameter error");
	}

	/// <summary>
	/// 构造方法
	/// </summary>
	public Frame_0001_07()
	{

	}

	/// <summary>
	/// 构造方法
	/// </summary>
	/// <param name="strInfoLog">参数</param>
	public Frame_0001_07(String strInfoLog)
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = 0x07;

			ArrayList<java.lang.Byte> list = new ArrayList<java.lang.Byte>();
			// The -1 limit keeps empty fields, so "0|" counts as two. One field gives only the
			// status byte, and more than two fields throw "00".
			String[] fields = strInfoLog.split("[|]", -1);
			if (fields.length == 1)
			{
				//status
				list.add(Byte.parseByte(fields[0]));
			}
			else if (fields.length == 2)
			{
				//status
				list.add(Byte.parseByte(fields[0]));
				// Status is compared as text, so "00" parses to byte 0 but matches neither branch
				// and throws "01". With "0", only the part after the comma is used: "0|x,30" gives
				// 00 01 followed by GetReverseU16("30").
				if (fields[0].equals("0"))
				{
					String[] arr = fields[1].split("[,]", -1);

					list.add(java.lang.Byte.valueOf((byte)1));
					list.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(arr[1])));
				}
				else if (fields[0].equals("1"))
				{
					String[] arr = fields[1].split("[&]", -1);
					for (String item : arr)
					{
						String[] infos = item.split("[,]", -1);

						if (infos[0].trim().equals("2"))
						{
							list.add(java.lang.Byte.valueOf((byte)2));
							String[] ips = infos[1].split("[.]", -1);
							for (String ip : ips)
							{
								list.add(java.lang.Byte.valueOf((byte)Integer.valueOf(ip).intValue()));
							}
						}
						else if (infos[0].trim().equals("3"))
						{
							list.add(java.lang.Byte.valueOf((byte)3));
							list.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(infos[1])));
						}
					}
				}
				else
				{
					throw new RuntimeException("01");
				}
			}
			else
			{
				throw new RuntimeException("00");
			}
			this._Data = Helper_String.ArraylisttoBytes(list);
			this._Data_Len = this._Data.length;
		}
		catch (RuntimeException ex)
		{
			// Every runtime failure, including the "00" and "01" markers and number-parsing
			// errors, is rethrown with the class name prepended.
			throw new RuntimeException("Frame_0001_07(),Error！" + ex.getMessage());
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
