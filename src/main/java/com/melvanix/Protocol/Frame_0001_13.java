/*
 * Builds the _CW_MID 0x13 frame by converting each hyphen-separated hex group of the argument to
 * bytes and concatenating them, and maps the first reply byte to a code-and-text string.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 设置读写器的MAC地址。
/// </summary>
public class Frame_0001_13 extends BaseFrame {
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|MAC parameter error");
    }

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_13() {

    }

    /// <param name="param">MAC,xx-xx-xx-xx-xx-xx</param>
    public Frame_0001_13(String param) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x13;

            ArrayList<Byte> list = new ArrayList<>();

            // Every hyphen splits, with no check on the group count; trailing empty groups are
            // dropped by this split form, and the whole text before the first hyphen is converted
            // as the first group.
            String[] strData = param.split("-");
            for (String s : strData) {
                list.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(s)));
            }
            _Data = Helper_String.ArraylisttoBytes(list);
            _Data_Len = _Data.length;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_13(),Error！" + ep.getMessage());
        }
    }



    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
