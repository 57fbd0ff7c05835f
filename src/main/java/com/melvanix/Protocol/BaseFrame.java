/*
 * Holds one protocol frame and converts between bytes and fields: a 0xAA head, a two-byte control
 * word, an optional Serial Mac byte, a two-byte data length, the data, and a two-byte CRC16_8005.
 * The byte-array constructor parses a received frame. To build a frame, subclasses set _CW, _Data
 * and _Data_Len and then call GetByteData or GetFreamData. Both builders also fill _CRCData and
 * _CRC, which CheckCRC compares. Each command overrides GetReturnData to turn _Data into text.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 基础帧
/// </summary>
public class BaseFrame
{
	/**
	 *帧头;长度：1
	 */
	public final byte _Head = (byte)0xAA;
	/**
	 * 控制字;长度：2
	 */
	public ControlWord _CW = null;

	/**
	 * Serial Mac
	 */
	public byte _Serial_Mac = 0;

	/**
	 * 数据区长度;长度：2
	 */
	public int _Data_Len = 0;

	/**
	 * 数据内容
	 */
	public byte[] _Data = null;

	/**
	 * CRC校验码
	 */
	public byte[] _CRC = null;

	/**
	 * Bytes the CRC covers: the frame without its head byte and without the CRC itself.
	 */
	public byte[] _CRCData = null;


	/**
	 * 原始帧数据
	 */
	public byte[] _FreamData = null;

	/**
	 * 是否为错误命令应答
	 */
	private boolean _IsErrorCommandResponse = false;

	/// <summary>
	/// 错误码字典
	/// </summary>
	public static HashMap<Integer, String>  ERROR_DICTIONARY = new HashMap<Integer, String>(){{
			put(0, "Error type");
			put(1, "CRC error");
			put(2, "error MID");
			put(3, "control world error");
			put(4, "state error");
			put(5, "stack error");
			put(6, "message parameter error");
			put(7, "frame length error");
			put(8, "other error");
		}
	};


	/// <summary>
	/// 构造方法
	/// </summary>
	public BaseFrame()
	{

	}

	/// <summary>
	/// 构造方法
	/// </summary>
	/// <param name="byteData">字节数据</param>
	public BaseFrame(byte[] byteData)
	{
		// headLen starts at 3 for two uses: head plus the two CRC bytes are left out of _CRCData,
		// and head plus control word put the next field at offset 3; a 7-byte frame gives 4 CRC
		// bytes from offsets 1 to 4.
		int headLen = 3;
		try
		{
			this._FreamData = byteData;
			//计算CRC校验区
			this._CRCData = new byte[byteData.length - headLen];
			//截取到校验CRC
			System.arraycopy(byteData, 1, this._CRCData, 0, _CRCData.length);
			//=====================控制字===========================
			byte[] cwByte = new byte[2];
			System.arraycopy(byteData, 1, cwByte, 0, 2);

			this._CW = new ControlWord(cwByte);
			//_CW_13 为1时，控制字后带有1个字节的Serial Mac
			if (this._CW._CW_13.equals("1"))
			{
				// _CW_13 is bit 5 of byte 1 (mask 0x20); when it is set, the Serial Mac sits at
				// offset 3 and every later field moves one byte on.
				this._Serial_Mac = byteData[3];
				headLen += 1;
			}

			//=====================数据内容===========================
			byte[] dataLenArray = new byte[2];
			System.arraycopy(byteData, headLen, dataLenArray, 0, 2);
			// The length bytes are reversed in place before U16BytesToInt reads them; GetByteData
			// writes them back with ReverseIntToU16Bytes.
			Helper_Protocol.Reverse(dataLenArray);
			this._Data_Len = Helper_Protocol.U16BytesToInt(dataLenArray, 0);
			headLen += 2;
			byte[] tempDataByte = new byte[this._Data_Len];
			// _Data is assigned before the copy, so a frame shorter than its declared length fails
			// in the copy and leaves a zero-filled _Data of _Data_Len bytes.
			this._Data = tempDataByte;
			System.arraycopy(byteData, headLen, tempDataByte, 0, this._Data_Len);
			headLen = headLen + this._Data_Len;
			//=====================检验值===========================
			byte[] crcByte = new byte[2];
			this._CRC = crcByte;
			System.arraycopy(byteData, headLen, crcByte, 0, 2);

		}
		catch (Exception e)
		{
			// A parse failure is only logged; fields set before it keep their values and later
			// ones keep their defaults.
			MyLog.P("Debug", "解包失败！");
		}
	}

	/// <summary>
	/// 组合字节协议数据
	/// </summary>
	/// <param name="hasSerial">是否带Serial Mac</param>
	/// <returns>发送帧</returns>
	public byte[] GetByteData(boolean hasSerial)
	{
		byte[] ret = null;
		try
		{
			// headerLen counts the bytes written so far: 3 for head and control word, then Serial
			// Mac, length and data; with no Serial Mac and no data it is 5, and 7 after the CRC.
			int headerLen = 3;
			// The fixed 1024-byte buffer caps the frame; a larger one overflows into the catch and
			// leaves ret null.
			ByteBuffer buffer = ByteBuffer.allocate(1024);
			//帧头
			buffer.put(this._Head);
			//控制字
			buffer.put(this._CW.GetBytes());
			// hasSerial is used as given, while the parse constructor decides from _CW._CW_13, so
			// the two must agree for a frame to parse back the same.
			if (hasSerial)
			{
				buffer.put(_Serial_Mac);
				headerLen += 1;
			}
			//长度
			buffer.put(Helper_Protocol.ReverseIntToU16Bytes(this._Data_Len));
			headerLen += 2;

			//数据区域
			if (_Data != null)
			{
				buffer.put(_Data);
				headerLen += _Data.length;
			}
			ret = new byte[headerLen];
			System.arraycopy(buffer.array(), 0, ret, 0, headerLen);

			//计算CRC校验区
			this._CRCData = new byte[ret.length - 1];
			//截取到校验CRC
			System.arraycopy(ret, 1, this._CRCData, 0, _CRCData.length);
			// The CRC covers control word through data and is appended to the buffer after those
			// bytes.
			this._CRC = Helper_Protocol.CRC16_8005(this._CRCData, this._CRCData.length);
			buffer.put(this._CRC);
			headerLen += 2;
			//完整帧
			ret = new byte[headerLen];
			System.arraycopy(buffer.array(), 0, ret, 0, headerLen);

			Helper_String.PrintHexString(ret);
		}
		catch (Exception e)
		{
			MyLog.P("Debug", "组合发送帧失败！" + e.getMessage());
		}

		return ret;
	}

	/// <summary>
	/// 检验码
	/// </summary>
	/// <returns></returns>
	public boolean CheckCRC()
	{
		try
		{
			// If either field is still null, this line throws and the catch returns false.
			if (!this._CRCData.equals(null) && !this._CRC.equals(null))
			{
				if (Helper_Protocol.EqualsByteArray(Helper_Protocol.CRC16_8005(this._CRCData, this._CRCData.length), this._CRC))
				{
					return true;
				}
			}
			return false;
		}
		catch (Exception e)
		{
			MyLog.P("Debug", "CheckCRC失败！" + e.getMessage());
			return false;
		}
	}

	/// <summary>
	/// 返回数据
	/// </summary>
	/// <returns></returns>
	public String GetReturnData()
	{
		String strResult = "";

		try
		{
			strResult = Helper_String.PrintHexString(this._Data);

		}
		catch (Exception ex)
		{

		}

		return strResult;
	}

	/// <summary>
	/// 解析可选命令字段协议
	/// </summary>
	/// <returns>字典</returns>
	protected HashMap<Byte, byte[]> GetOptionalParam(String stringOptional)
	{
		try
		{
			HashMap<Byte, byte[]>  ret = new HashMap<Byte, byte[]> ();

			// Input is '&'-separated "key,hex" items; the key is a decimal byte and the value goes
			// through hexStringToBytes. "1,0A0B&2,FF" yields keys 1 and 2; items without exactly
			// one comma are skipped, and a repeated key keeps its last value.
			String[] fields = stringOptional.split("\\&");
			for (int i = 0; i < fields.length; i++)
			{
				String[] arr = fields[i].split(",");
				if (arr.length == 2)
				{
					ret.put(Byte.parseByte(arr[0]), Helper_String.hexStringToBytes(arr[1]));
				}
			}
			return ret;
		}
		catch (Exception ex)
		{
			// One bad key or value discards the whole map.
			return null;
		}
	}

	/// <summary>
	/// 描述：组合发送协议
	/// </summary>
	/// <param name="isHaveIP">是否带有Serial Mac字段</param>
	/// <returns></returns>
	public final byte[] GetFreamData(boolean isHaveIP)
	{
		try
		{
			ArrayList<java.lang.Byte> logicFream = new ArrayList<java.lang.Byte>();
			//帧头
			logicFream.add(this._Head);
			//控制字
			byte[] cwList = this._CW.GetBytes();
			logicFream.addAll(Helper_String.BytesToArraylist(cwList));
			//Serial Mac
			if (isHaveIP)
			{
				logicFream.add(this._Serial_Mac);
			}
			//数据区长度
			byte[] dataLenList = Helper_String.IntToBytes(this._Data_Len);
			// The length field is whatever IntToBytes returns for _Data_Len, reversed in place.
			Helper_String.ArrayReverse(dataLenList);
			logicFream.addAll(Helper_String.BytesToArraylist(dataLenList));
			//指令
			if (this._Data != null)
			{
				logicFream.addAll(Helper_String.BytesToArraylist(this._Data));
			}
			//计算CRC校验区
			byte[] crcOperate = Helper_String.ArraylisttoBytes(logicFream);

			this._CRCData = new byte[crcOperate.length - 1];
			//截取到校验CRC
			System.arraycopy(crcOperate, 1, this._CRCData, 0, this._CRCData.length);
			//CRC
			byte[] crcByte = Helper_Protocol.CRC16_8005(this._CRCData, this._CRCData.length);
			this._CRC = crcByte;
			logicFream.addAll(Helper_String.BytesToArraylist(this._CRC));
			//输出帧
			return Helper_String.ArraylisttoBytes(logicFream);
		}
		catch (RuntimeException ex)
		{
			// Runtime failures, such as a null _CW, are rethrown here, whereas GetByteData logs
			// and returns null.
			throw new RuntimeException("GetFreamData() Error！");
		}
	}
}
