// Stand-in for the vendor SDK's frame com.lorlanex.pda.rfid.cl06x.protocol.Frame_0010_16: reads the reader's scan frequency of one id (the id as data).
package com.lorlanex.pda.rfid.cl06x.protocol;

import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;

public class Frame_0010_16 extends BaseFrame {
    public Frame_0010_16() {
    }

    public Frame_0010_16(int frequencyID) {
        _CW = new ControlWord();
        _CW._CW_8_11 = "0010";
        _CW._CW_MID = 0x16;
        _Data = new byte[]{(byte) frequencyID};
        _Data_Len = 1;
    }
}
