/*
 * Packs and unpacks the two-byte control word. The first byte holds four one-bit flags (_CW_15
 * down to _CW_12) above the four-bit field _CW_8_11, all stored as '0'/'1' strings. The second
 * byte is the MID.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

public class ControlWord
{
	public byte _CW_MID;
	public String _CW_8_11 = "0000";
	public String _CW_12 ="0";
	public String _CW_13 = "0";
	public String _CW_14 = "0";
	public String _CW_15 = "0";

	public ControlWord()
	{
		this._CW_MID = -1;
	}

	public ControlWord(byte[] byteCW)
	{
		try
		{
			this._CW_MID = byteCW[1];
			String bitCW = byte2bits(byteCW[0]);
			bitCW = Helper_String.PadRight(bitCW, 8, '0');
			// Bits come MSB first, so index 0 is bit 7 (_CW_15); 0x21 gives _CW_13 "1" and
			// _CW_8_11 "0001".
			this._CW_8_11 = bitCW.substring(4, 8);
			this._CW_12 = bitCW.substring(3, 4);
			this._CW_13 = bitCW.substring(2, 3);
			this._CW_14 = bitCW.substring(1, 2);
			this._CW_15 = bitCW.substring(0, 1);
		}
		catch (Exception e)
		{
			MyLog.P("Debug", "协议控制字，解析异常！");
		}
	}

	public ControlWord(byte inputMID, String inputCW_8_11, String inputCW_12, String inputCW_13)
	{
		this._CW_MID = inputMID;
		this._CW_8_11 = inputCW_8_11;
		this._CW_12 = inputCW_12;
		this._CW_13 = inputCW_13;
	}

	public byte[] GetBytes()
	{
		byte[] bytecw = new byte[2];
		try
		{
			// Expects one character per flag and four for _CW_8_11; a non-digit is logged and both
			// bytes stay 0.
			String cw = _CW_15 + _CW_14 + _CW_13 + _CW_12 + _CW_8_11;
			byte[] cwCode = new byte[1];
			cwCode[0] = bit2byte(cw);

			bytecw[0] = cwCode[0];
			bytecw[1] = this._CW_MID;
		}
		catch (Exception e)
		{
			MyLog.P("Debug", "协议控制字，获取异常！");
		}

		return bytecw;
	}

	private String byte2bits(byte b)
	{
		int value = b;
		// Setting bit 8 keeps leading zeros; a negative byte's sign-extended string still ends in
		// its own eight bits.
		value |= 256;
		String str = Integer.toBinaryString(value);
		int len = str.length();
		return str.substring(len - 8, len);
	}

	public static byte bit2byte(String bString)
	{
		byte result = 0;
		for (int i = bString.length() - 1, j = 0; i >= 0; i--, j++)
		{
			// The compound += narrows to byte, so "10000001" sums to 129 and wraps to 0x81.
			result += (Byte.parseByte(bString.charAt(i) + "") * Math.pow(2, j));
		}
		return result;
	}
}
