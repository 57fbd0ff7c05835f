package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0001_5D extends BaseFrame {


    /// <summary>
    ///     Initialize
    /// </summary>
    public Frame_0001_5D() {
        try {
            //Initialize control word
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x5D;

            //Initialize data
            _Data_Len=0;

        } catch (Exception e) {
            throw new RuntimeException("Frame_0001_5D()," + "Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        // The first two bytes form a big-endian 16-bit value, e.g. 0x1F 0x90 makes "1F90", which
        // is 8080.
        String temp = Helper_String.PrintHexString(this._Data[0]).toUpperCase()
                + Helper_String.PrintHexString(this._Data[1]).toUpperCase();

        String returndata = Integer.parseInt(temp,16)  + "|";
        for (int i = 2; i < _Data.length; i++
        ) {
            // The remaining bytes are joined with dots as unsigned decimals from 0 to 255.
            returndata +=(this._Data[i] & 0xFF) + ".";
        }
        return Helper_String.trimEnd(returndata,'.');
    }
}
