/*
 * Builds the _CW_MID 0x10 frame from an "a.b" string, sending a and b times 1000 as two 4-byte
 * big-endian integers, and maps the first reply byte to a code-and-text string. GetReverseS32 is
 * the encoder: IntToBytes splits the int least significant byte first and ArrayReverse flips that
 * order.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// RTC set
/// </summary>
public class Frame_0001_10 extends BaseFrame {
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|RTC error");
    }

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_10() {

    }

    /// <summary>
    /// RTC set
    /// </summary>
    /// <param name="param">a.b</param>
    public Frame_0001_10(String param) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x10;

            ArrayList<Byte> list = new ArrayList<>();

            // The bracketed dot splits on a literal '.', so "12.345" gives 12 and 345, sent as 12
            // and 345000; any other field count leaves _Data empty.
            String[] strData = param.split("[.]", -1);
            if (strData.length == 2) {
                list.addAll(Helper_String.BytesToArraylist(GetReverseS32(Integer.parseInt(strData[0]))));
                // second part is sent multiplied by 1000
                list.addAll(Helper_String.BytesToArraylist(GetReverseS32(Integer.parseInt(strData[1]) * 1000)));
            }
            _Data = Helper_String.ArraylisttoBytes(list);
            _Data_Len = _Data.length;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_10(),Error！" + ep.getMessage());
        }
    }

    //region byte和int互转
    /// <summary>
    /// 高底位反转并转换成byte[]
    /// </summary>
    public static byte[] GetReverseS32(int value) {
        // Example 0x01020304: IntToBytes gives 04 03 02 01, which is reversed to 01 02 03 04.
        return ArrayReverse(IntToBytes(value));
    }

    public static byte[] IntToBytes(int kk) {
        byte[] b = new byte[4];
        b[0] = (byte) (kk & 0xff);
        b[1] = (byte) ((kk & 0xff00) >> 8);
        b[2] = (byte) ((kk & 0xff0000) >> 16);
        // The >> on the top byte sign-extends, but the byte cast keeps only the low eight bits, so
        // the result is still the top byte.
        b[3] = (byte) ((kk & 0xff000000) >> 24);
        return b;
    }

    /// <summary>
    /// 字节数组反转
    /// </summary>
    public static byte[] ArrayReverse(byte[] b) {
        byte[] bd = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            bd[i] = b[b.length - i - 1];
        }
        return bd;
    }
    //endregion


    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }

}
