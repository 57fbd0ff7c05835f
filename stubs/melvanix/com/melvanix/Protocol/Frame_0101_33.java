// Stand-in for the vendor SDK's frame com.melvanix.Protocol.Frame_0101_33: asks the reader for its base band serial number (empty request).
package com.melvanix.Protocol;

public class Frame_0101_33 extends BaseFrame {
    public Frame_0101_33() {
        _CW = new ControlWord();
        _CW._CW_8_11 = "0101";
        _CW._CW_MID = 0x33;
        _Data = new byte[0];
        _Data_Len = 0;
    }
}
