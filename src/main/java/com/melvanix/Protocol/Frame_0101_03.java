/*
 * Builds a frame of four caller-supplied bytes with _CW_8_11 "0101" and _CW_MID 3, and maps the
 * reply's first byte to a status text.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 获取跳频列表，国家配置，IP地址
/// </summary>
public class Frame_0101_03 extends BaseFrame {
	

	/// <summary>
	/// 空构造函数
	/// </summary>
	public Frame_0101_03()
	{

	}

	/// <summary>
    /// response code， {0x00：OK, 0x01，Parameter sava failed, 0x02，Other error}
    /// </summary>
    public static HashMap<Byte, String> DIC_RESPONSE_CODE ;
    static {
        // Byte keys let GetReturnData pass _Data[0] straight to get; a code other than 0 to 2
        // returns null.
        DIC_RESPONSE_CODE = new HashMap<Byte, String>();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Parameter sava failed");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Other error");
    }

    /**
     * 读写器配置
     * 应用程序启动，开启相应功能等
     */
	public Frame_0101_03( byte value1, byte value2, byte value3, byte value4) {

        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = 3;

            ArrayList<Byte> bytearr = new ArrayList<Byte>();

            // The four bytes go out unchanged and in argument order; no range or meaning is
            // checked here.
            bytearr.add(value1);
            bytearr.add(value2);
            bytearr.add(value3);
            bytearr.add(value4);
            
            _Data = Helper_String.ArraylisttoBytes(bytearr);
            _Data_Len = (byte) _Data.length;
        } catch (RuntimeException ex) {
            // Only RuntimeException is caught and rethrown with the class name prefixed.
            throw new RuntimeException("Frame_0101_03()," + "Error！" + ex.getMessage());
        }
    }

	public String GetReturnData()
	{
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}

}
