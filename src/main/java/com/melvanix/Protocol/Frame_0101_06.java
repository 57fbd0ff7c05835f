/*
 * Builds the frame that sets an antenna port and its scan time, with _CW_8_11 "0101" and _CW_MID
 * 0x06, and maps the reply's first byte to a status text.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0101_06 extends BaseFrame{

	/// <summary>
	/// 空构造函数
	/// </summary>
	public Frame_0101_06()
	{
	}
	  /// <summary>
    /// response code， {0x00：OK, 0x01，Parameter sava error, 0x02，Other error}
    /// </summary>
	public static HashMap<Byte, String> DIC_RESPONSE_CODE ;
    static {
        DIC_RESPONSE_CODE = new HashMap<Byte, String>();
        DIC_RESPONSE_CODE.put((byte)0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x01, "1|Parameter sava error");
        DIC_RESPONSE_CODE.put((byte)0x02, "2|Other error");
    }

    /**
     *
     * @param outPort 天线端口
     * @param scanTime 天线每个端口每次使用的时间
     */
    public Frame_0101_06(byte outPort,byte scanTime)
    {
    	try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = 0x06;

            ArrayList<Byte> bytearr = new ArrayList<Byte>();
            // Port goes first and scan time second; both bytes pass through unchecked.
            bytearr.add(outPort);
            bytearr.add(scanTime);
            _Data = Helper_String.ArraylisttoBytes(bytearr);
            _Data_Len = (byte)(_Data.length);
        }
        catch (RuntimeException ex)
        {
            throw new RuntimeException("Frame_0101_06()," + "Error！" + ex.getMessage());
        }
    }

    public String GetReturnData()
    {
    	// The Byte-keyed map is looked up with the raw reply byte; codes other than 0 to 2 give
    	// null.
    	return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
