/*
 * Builds a system update frame with _CW_8_11 "0100" and _CW_MID 0x00, from a version number and a
 * payload of at most 1000 bytes. It reads the reply as a version plus one status byte.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0100_00 extends BaseFrame {

    /**
     * 空构造函数
     */
    public Frame_0100_00() {
    }

    /**
     *  系统更新
     */
    public Frame_0100_00(long nVersion, byte[] binaryData) {
        try {
            // The size check comes first, so an oversized payload throws before any field is set;
            // the catch below rewraps it with the class prefix.
            if (binaryData.length > 1000) {
                throw new RuntimeException("Overflow！");
            }

            _CW = new ControlWord();
            _CW._CW_8_11 = "0100";
            _CW._CW_MID = (byte) 0x00;

            ArrayList<Byte> bytearr = new ArrayList<Byte>();
            bytearr.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseLongToU32Bytes(nVersion)));//U32

            bytearr.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseIntToU16Bytes(binaryData.length)));//U16
            bytearr.addAll(Helper_String.BytesToArraylist(binaryData));
            _Data = Helper_String.ArraylisttoBytes(bytearr);

            _Data_Len =  _Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0100_00()," + "Error！" + ex.getMessage());
        }
    }

    /**
     * frame解析之后的内容返回
     */
    @Override
    public String GetReturnData() {
        String str_msg = "";
        try {
            // Any failure, such as a reply under 5 bytes, is swallowed and the empty string is
            // returned; byte 4 prints signed.
            str_msg = Helper_String.GetU32ByBytes(_Data,0) + "|" + (_Data[0+4]);
        }
        catch (Exception ex){

        }
        return str_msg;
    }
}
