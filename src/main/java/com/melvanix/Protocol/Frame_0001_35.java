/*
 * Builds the reader IP configuration request (_CW_MID 0x35) from three "|"-separated dotted
 * addresses and maps the reply status. The payload is 12 bytes, four per address in the order
 * given. Both constructors fill the shared static DIC_RESPONSE_CODE.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 配置读写器 IP
 */
public class Frame_0001_35 extends BaseFrame {
    /**
     * 返回值字典
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    /**
     * 构造函数
     */
    public Frame_0001_35() {
        super();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|读写器IP参数错误");
    }

    /**
     * 构造函数
     * @param str 读写器IP配置参数 字符串
     * 由三个以“|”分隔的地址组成，每个地址为以点号“.”分隔的4个十进制数。
     */
    public Frame_0001_35(String str) throws Exception {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|读写器IP参数错误");
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x35;
            ArrayList<Byte> data = new ArrayList<Byte>();
            String[] strArray = str.split("\\|");
            //IP设置参数不正确，则抛出错误码
            if (strArray.length != 3) {
                // This checked Exception, like "01" below, is not a RuntimeException, so it
                // escapes the catch below unwrapped. For example, "a.b.c.d|e.f.g.h" throws it with
                // the message "00".
                throw new Exception("00");
            }
            for (String address : strArray) {
                String[] ip = address.split("\\.");
                if (ip.length != 4) {
                    throw new Exception("01");
                }
                for (String ipNo : ip) {
                    // A non-numeric octet throws NumberFormatException, which is wrapped below.
                    data.add((byte) Integer.parseInt(ipNo));
                }
            }
            _Data = Helper_String.ArraylisttoBytes(data);
            _Data_Len = _Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_35(),Error！" + ex.getMessage());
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
