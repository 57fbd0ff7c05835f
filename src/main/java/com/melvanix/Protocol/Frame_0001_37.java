/*
 * Builds the ModbusTCP switch request (_CW_MID 0x37), which carries one byte. It maps the reply
 * byte 0 or 1 to closed or open text through the static map that both constructors fill.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设置 ModbusTcp 开关
 */
public class Frame_0001_37  extends BaseFrame {
    /**
     * 返回值字典
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    /**
     * 构造函数
     */
    public Frame_0001_37() {
        super();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|关闭");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|打开");
    }

    /**
     * 构造函数
     * @param onOff 开关状态（0 关闭，1 打开）
     */
    public Frame_0001_37(int onOff)
    {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|关闭");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|打开");
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x37;
            ArrayList dataArray = new ArrayList();
            // The int passes through its decimal text, so 0 and 1 become bytes 0x00 and 0x01. A
            // value outside -128 to 127, such as 200, throws NumberFormatException, which is
            // wrapped below.
            dataArray.add(Byte.parseByte(onOff + ""));
            _Data = Helper_String.ArraylisttoBytes(dataArray);
            _Data_Len = _Data.length;

        }
        catch (RuntimeException ex)
        {
            throw new RuntimeException("Frame_0001_37(),Error！"  + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData()
    {
        // Codes other than 0 and 1 return null.
        return DIC_RESPONSE_CODE.get(Byte.valueOf(_Data[0]));
    }

}
