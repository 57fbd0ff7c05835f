package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.util.ArrayList;

public class Frame_0100_01 extends BaseFrame {

    /// <summary>
    ///     空构造函数
    /// </summary>
    public Frame_0100_01() {
    }

    /**
     * 系统更新
     */
    public Frame_0100_01(long version, byte[] binaryData) {
        if (binaryData != null && binaryData.length > 1000) {
            // This check runs before the try below, so an oversized payload is reported to the
            // caller instead of leaving the frame without _CW or _Data.
            throw new IllegalArgumentException("Overflow！");
        }
        try {

            _CW = new ControlWord();
            _CW._CW_8_11 = "0100";
            _CW._CW_MID = (byte) 0x01;

            ArrayList<Byte> bytearr = new ArrayList<Byte>();
            // The layout is a U32 version, then a U16 payload length, then the payload. For
            // example, 300 bytes of payload give 306 data bytes.
            bytearr.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseLongToU32Bytes(version)));//U32

            bytearr.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseIntToU16Bytes(binaryData.length)));//U16
            bytearr.addAll(Helper_String.BytesToArraylist(binaryData));
            _Data = Helper_String.ArraylisttoBytes(bytearr);

            _Data_Len = _Data.length;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0100_01()," + "Error！" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        String str_msg = "";
        try
        {
            // Formats as "U32|byte" from offsets 0 and 4. A reply too short for this returns "".
            str_msg = Helper_String.GetU32ByBytes(_Data,0) + "|" + (_Data[0+4]);
        }
         catch (Exception ex)
         {

         }
        return str_msg;
    }
}
