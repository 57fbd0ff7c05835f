/*
 * Builds the frame that sets output power and antenna port, with _CW_8_11 "0101" and _CW_MID 0x01,
 * as two data bytes. It maps the reply's first byte to a status text.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0101_01 extends BaseFrame {
	
	/// <summary>
	/// 空构造函数
	/// </summary>
	public Frame_0101_01()
	{

	}

    /**
     * Keyed by Byte rather than Integer, so GetReturnData can look up the raw reply byte through
     * autoboxing without a cast.
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE;

    static {
        DIC_RESPONSE_CODE = new HashMap<Byte, String>();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Parameter save failed");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Other error");
    }

    /// <summary>
    /// 读写器配置
    /// 应用程序启动，开启相应功能等...
    /// </summary>	
    /// <param name="outPower">发射功率</param>
    /// <param name="outPort">天线端口</param>
    public Frame_0101_01(byte outPower, byte outPort) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = 0x01;

            ArrayList<Byte> bytearr = new ArrayList<Byte>();
            bytearr.add((byte) (outPower & 0xff));
            bytearr.add(outPort);
            _Data = Helper_String.ArraylisttoBytes(bytearr);
            _Data_Len = (byte) (_Data.length);
        } catch (RuntimeException ex) {
            // Only RuntimeException is caught; it is rethrown with the class name prefixed.
            throw new RuntimeException("Frame_0101_01()," + "Error！" + ex.getMessage());
        }
    }

    public String GetReturnData() {
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }

}
