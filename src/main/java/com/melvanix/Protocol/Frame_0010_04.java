package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

/// <summary>
///     A protocol that specifies the format of an interaction frame
///     The format of the control frame used is as follows:
///     +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen       |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   NO Data                | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0010_04 extends BaseFrame {


    /// <summary>
    ///     Initialize frame
    /// </summary>
    public Frame_0010_04() {
        try {
            //Initialize control word
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 4;
            //Initialize data
           _Data_Len=0;

        } catch (Exception e) {
            MyLog.P("Debug", "Frame_0001_04()," + "Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     Bytes of data to initialize a frame
    /// </summary>
    public Frame_0010_04(byte[] buffer) {
        super(buffer);
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        String returndate = "";
        // Masking with 0xFF prints the byte unsigned, 0 to 255, unlike the signed output used in
        // most of these frames.
        returndate += (this._Data[0]& 0xFF);

        return returndate;
    }
}
