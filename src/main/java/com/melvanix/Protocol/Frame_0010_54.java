package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0010_54 extends BaseFrame {
    public Frame_0010_54() { }

    public Frame_0010_54(String Param_UserData) {
         this._CW = new ControlWord();	
         this._CW._CW_8_11 = "0010";
         // Only this frame sets _CW_12 to "1".
         this._CW._CW_12 = "1";
         this._CW._CW_MID = (byte)0x54;
         ArrayList<Byte> _Data = new ArrayList<Byte>();
         // The payload is the hex string decoded as-is, with no length prefix or validation here.
         _Data.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(Param_UserData)));
         this._Data = Helper_String.ArraylisttoBytes(_Data);
         this._Data_Len = this._Data.length;
    }
}
