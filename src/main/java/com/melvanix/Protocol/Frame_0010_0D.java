/*
 * Builds a request from "a" or "a|b,c" text and maps the first response byte to a "code|text"
 * string.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * MID=0D
 */
public class Frame_0010_0D extends BaseFrame {

    /**
     * 存储响应的错误码
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Mode parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Other parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x03, "3|Save failure");

    }


    public Frame_0010_0D() {

    }


    public Frame_0010_0D(String ParamValue) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x0d;

            ArrayList<Byte> tm = new ArrayList<Byte>();
            // The -1 limit keeps empty parts, so "1|" yields two parts and then fails when it
            // parses the empty number.
            String[] temp = ParamValue.split("[|]", -1);
            tm.add(Byte.parseByte(temp[0]));
            if (temp.length == 2) {
                temp = temp[1].split("[,]", -1);
                tm.add(Byte.parseByte(temp[0]));
                // The last number goes through Helper_String.GetReverseU16, so "1|2,100" yields
                // 01, 02 and its bytes. Input with more than two "|" parts keeps only the first
                // byte.
                tm.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(temp[1])));
            }
            _Data = Helper_String.ArraylisttoBytes(tm);
            _Data_Len = _Data.length;


        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_0B(),Error！" + ex.getMessage());
        }


    }

    /**
     * 返回数据的处理
     */
    @Override
    public String GetReturnData() {
        // The map is keyed by Byte, so the boxed _Data[0] matches a key; unknown codes return
        // null.
        return DIC_RESPONSE_CODE.get(this._Data[0]);

    }

}
