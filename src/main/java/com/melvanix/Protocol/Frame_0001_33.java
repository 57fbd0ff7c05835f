/*
 * Builds the slave-connection configuration request (_CW_MID 0x33) from a string of the form
 * "text|type,value&type,value". It maps the reply status through DIC_RESPONSE_CODE. The first
 * field is converted with stringToHexString and prefixed with a length from GetReverseU16. Each
 * "&"-separated entry then adds a type byte followed by its value: type 1 values get a length
 * prefix the same way, while types 2 and 3 are sent as raw hex.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 配置从机连接
 */
public class Frame_0001_33 extends BaseFrame {
    /**
     * 返回值字典
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    /**
     * 构造函数
     */
    public Frame_0001_33() {
        super();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|连接成功");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|连接失败");
    }

    /**
     * 构造函数
     * @param str 连接配置参数 字符串
     */
    public Frame_0001_33(String str) {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|连接成功");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|连接失败");
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x33;
            ArrayList data = new ArrayList();
            String[] strArray = str.split("\\|");
            //第一段：两字节长度 + 内容

            strArray[0] = Helper_String.stringToHexString(strArray[0]);
            // The length prefix is half the hex string's character count, which is its byte count.
            // For example, 6 hex characters give a length of 3, and the prefix and content are
            // decoded together into bytes.
            data.addAll(Helper_String.BytesToArraylist(
                    Helper_String.hexStringToBytes
                    (
                            Helper_String.ByteToString(Helper_String.GetReverseU16((short) (strArray[0].length() / 2)))

                                    + strArray[0]
                    )
            )
            );
            // Only exactly two top-level fields add connection entries.
            if (strArray.length == 2) {


                String[] connectArray = strArray[1].split("&");
                for (String con : connectArray) {
                    // Each entry must contain a comma. Without one, reading cons[1] throws, and
                    // the catch below wraps the error.
                    String cons[] = con.split(",");

                    // Entries whose type is not 1, 2 or 3 are skipped without error.
                    if (cons[0].equals("1"))
                    {
                        data.add((byte) 0x01);
                        cons[1] = Helper_String.stringToHexString(cons[1]);
                        data.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(Helper_String.ByteToString(Helper_String.GetReverseU16((short) (cons[1].length()/2))) + cons[1])));

                    }
                    else if (cons[0].equals("2"))
                    {
                        data.add((byte)0x02);
                        // For types 2 and 3, cons[1] must already be hex digits, and no length
                        // prefix is added.
                        data.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(cons[1])));
                    }
                    else if (cons[0].equals("3"))
                    {
                        data.add((byte)0x03);
                        data.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(cons[1])));
                    }
                }
            }
            _Data = Helper_String.ArraylisttoBytes(data);
            _Data_Len = _Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_33(),Error！" + ex.getMessage());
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
