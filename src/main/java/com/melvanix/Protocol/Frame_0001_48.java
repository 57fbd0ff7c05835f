/*
 * Builds the request that sets the frequency-hopping detection threshold (_CW_MID 0x48). It
 * converts "|"-separated values with GetReverseU16 into two bytes each, and maps the reply's
 * status byte through a dictionary filled once when the class loads.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设置跳频信号检测门限
 */
public class Frame_0001_48 extends BaseFrame {
    /*
    返回值字典
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Param error");
        DIC_RESPONSE_CODE.put((byte) 0x02, "1|Save failed");
    }

    /**
     * 构造函数
     */
    public Frame_0001_48() {
        super();

    }

    /**
     * 构造函数
     * @param detection 门限值
     */
    public Frame_0001_48(String detection) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x48;
            ArrayList<Byte> data = new ArrayList<Byte>();
            String[] strArray = detection.split("\\|");
            for (int i = 0; i < strArray.length; i++) {
                // Values for which GetReverseU16 does not return exactly 2 bytes are dropped
                // without error. For example, "100|200" with both converted gives a 4-byte
                // payload.
                byte[] temp = Helper_String.GetReverseU16(strArray[i]);
                if (temp.length == 2) {
                    data.add(temp[0]);
                    data.add(temp[1]);
                }
            }
            _Data = Helper_String.ArraylisttoBytes(data);
            _Data_Len = _Data.length;

        } catch (Exception ex) {
            // Checked and unchecked exceptions alike are wrapped in a RuntimeException.
            throw new RuntimeException("Frame_0001_48(),Error！" + ex.getMessage());
        }
    }


    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData()
    {
        // Codes other than 0, 1 and 2 return null.
        return DIC_RESPONSE_CODE.get(Byte.valueOf(_Data[0]));
    }
}
