package com.melvanix.Protocol;

import java.io.UnsupportedEncodingException;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0001_5E extends BaseFrame {
    /// <summary>
    ///     Initialize
    /// </summary>
    public Frame_0001_5E() {
        try {
            //Initialize control word
            _CW = new ControlWord();

            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x5E;

            //Initialize data
                _Data_Len=0;

        } catch (RuntimeException e) {
            throw new RuntimeException("Frame_0001_5E()," + "Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        String result = "";
        // The first two bytes are skipped; fewer than two data bytes gives a negative array size
        // and throws.
        byte[] temp = new byte[_Data.length - 2];
        System.arraycopy(this._Data,2,temp,0,temp.length);
        try {
            // The "ascii" charset always exists in Java, so the catch does not run in practice.
            result = new String(temp,"ascii");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


}
