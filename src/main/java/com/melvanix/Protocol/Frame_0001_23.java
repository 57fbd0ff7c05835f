package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 返回读写器全球唯一标识 EPC 号
 */
public class Frame_0001_23 extends BaseFrame {
    /**
     * 返回值字典
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Error");
    }

    /**
     * 构造函数
     */
    public Frame_0001_23() {
        super();
    }

    /**
     * 构造函数
     * @param epc EPC
     */
    public Frame_0001_23(String epc) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x23;
            ArrayList<Byte> data = new ArrayList<Byte>();
            // The "|" is escaped so the regex splits epc on the pipe separator.
            String[] epcStr = epc.split("\\|");
            for (int i = 0; i < epcStr.length; i++) {
                // For element 1 the first four characters of that field are used as two 2-digit
                // decimal bytes.
                if (i == 1) {
                    data.add(Byte.parseByte(epcStr[i].substring(0, 2)));
                    data.add(Byte.parseByte(epcStr[i].substring(2, 4)));
                } else {
                    data.add(Byte.parseByte(epcStr[i]));
                }
            }
            _Data = Helper_String.ArraylisttoBytes(data);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0001_23(),Error！" + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        // A reply whose first byte has no entry in the map gives null.
        return DIC_RESPONSE_CODE.get(Byte.valueOf(_Data[0]));
    }
}
