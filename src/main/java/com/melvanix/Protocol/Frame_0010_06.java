package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0010_06 extends BaseFrame {



    /// <summary>
    ///     Initialize frame
    /// </summary>
    public Frame_0010_06() {

        try {
            //Initialize control word
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 6;
            //Initialize data
            _Data_Len=0;

        } catch (RuntimeException e) {
            throw new RuntimeException("Frame_0010_06()," + "Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        String returndate = "";
        returndate += (int)this._Data[0] +"|";
        // the count is read but not used; every remaining byte is listed
        Helper_String.GetU16ByBytes(_Data,1);
        // Data starts after the status byte and a two-byte count; every byte from index 3 on is
        // listed as a signed decimal.
        for (int i = 3; i < _Data.length; i++) {

            returndate += Byte.toString(this._Data[i])+",";

        }
        return Helper_String.trimEnd(returndate,',');
    }





}
