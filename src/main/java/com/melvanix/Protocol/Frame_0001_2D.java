/*
 * Builds the IPv4 configuration request (_CW_MID 0x2D) from a "code|a.b.c.d" string and maps the
 * reply's first byte to a status message. Both constructors fill the shared static
 * DIC_RESPONSE_CODE, so the map is populated as soon as any instance exists. The payload is one
 * byte parsed from the first field, followed by four address bytes when an address field is
 * present.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 配置读写器 IPV4
 */
public class Frame_0001_2D extends BaseFrame {

    /**
     * 返回值字典
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    /**
     * 构造函数
     */
    public Frame_0001_2D() {
        super();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|配置失败,参数错误");
    }

    /**
     * 构造函数
     * @param str 参数 字符串
     * @throws Exception 异常
     */
    public Frame_0001_2D(String str) throws Exception {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|配置失败,参数错误");
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x2D;
            ArrayList<Byte> data = new ArrayList<Byte>();
            String[] strArray = str.split("\\|");
            // The first field must be decimal text in the range -128 to 127. Otherwise
            // NumberFormatException is wrapped below.
            data.add(Byte.parseByte(strArray[0]));
            // Only exactly two fields add the address. With one or three fields, only the first
            // byte is sent.
            if (strArray.length == 2) {
                String[] ip = strArray[1].split("\\.");
                if (ip.length != 4) {
                    // This checked Exception is not a RuntimeException, so it escapes the catch
                    // below unwrapped, with the message "01".
                    throw new Exception("01");
                }
                for (String ipNo : ip) {
                    // The cast keeps the low 8 bits, so "192" is stored as byte -64 (0xC0).
                    data.add((byte) Integer.parseInt(ipNo));
                }
            }
            _Data = Helper_String.ArraylisttoBytes(data);
            _Data_Len = _Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_2D(),Error！" + ex.getMessage());
        }
    }

    /**
     * 得到返回数据
     * @return 返回数据
     */
    public String GetReturnData() {
        // Codes other than 0 and 1 return null.
        return DIC_RESPONSE_CODE.get(Byte.valueOf(_Data[0]));
    }
}
