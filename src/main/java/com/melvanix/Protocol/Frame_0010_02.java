package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0010_02 extends BaseFrame {


    /// <summary>
    ///     Get the antenna port and output power of the reader
    /// </summary>
    public Frame_0010_02() {

        try {
            //Initialize control word
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 2;
            //Initialize data
            _Data_Len=0;


        } catch (Exception e) {

            MyLog.P("Debug", "Frame_0001_02()," + "Error！" + e.getMessage());

        }
    }

    /// <summary>
    ///     Bytes of data to initialize a frame
    /// </summary>
    public Frame_0010_02(byte[] buffer) {
        super(buffer);
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        String result = "";
        // Reads two bytes per step; an odd data length throws on the last i+1.
        for (int i = 0; i < _Data.length; i += 2) {
            result += (int)this._Data[i] + "," +(int) this._Data[i + 1] + "&";
        }
        if (result.endsWith("&")) result = result.substring(0, result.length() - 1);
        return result;
    }
}
