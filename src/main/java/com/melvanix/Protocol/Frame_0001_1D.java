/*
 * Wraps a caller-supplied byte array as the data of a _CW_MID 0x1D frame.
 */
package com.melvanix.Protocol;

public class Frame_0001_1D extends BaseFrame {


    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_1D() {

    }

    public Frame_0001_1D(byte[] param) {
        _CW = new ControlWord();
        _CW._CW_8_11 = "0001";
        _CW._CW_MID = 0x1D;

        // Stored by reference, so later caller changes to the array alter the frame data.
        _Data = param;
        _Data_Len = _Data.length;
    }

}
