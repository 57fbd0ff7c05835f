// Stand-in for the vendor SDK's frame com.lorlanex.pda.rfid.cl06x.protocol.Frame_0010_15: sets the reader's scan frequency (the parameter's hex bytes as data).
package com.lorlanex.pda.rfid.cl06x.protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;

public class Frame_0010_15 extends BaseFrame {
    public Frame_0010_15() {
    }

    public Frame_0010_15(String param) {
        _CW = new ControlWord();
        _CW._CW_8_11 = "0010";
        _CW._CW_MID = 0x15;
        _Data = Helper_String.hexStringToBytes(param);
        _Data_Len = _Data.length;
    }
}
