package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0010_55 extends BaseFrame {
    public Frame_0010_55() { }
    public Frame_0010_55(byte[] Param_Cmd) {
         this._CW = new ControlWord();	
         // Unlike its siblings this frame uses "0001" in _CW_8_11.
         this._CW._CW_8_11 = "0001";
         this._CW._CW_MID = (byte)0x55;
         ArrayList<Byte> _Data = new ArrayList<Byte>();
         // The caller's bytes are sent unchanged as the whole payload.
         _Data.addAll(Helper_String.BytesToArraylist(Param_Cmd));
         this._Data = Helper_String.ArraylisttoBytes(_Data);
         this._Data_Len = this._Data.length;
    }
}
