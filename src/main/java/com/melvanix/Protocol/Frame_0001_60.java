package com.melvanix.Protocol;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0001_60 extends BaseFrame {
    /// <summary>
    ///     Initialize
    /// </summary>
    public Frame_0001_60() {
        try {
            //Initialize control word
            _CW = new ControlWord();

            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x60;

            //Initialize data
            _Data_Len=0;

        } catch (RuntimeException e) {
            throw new RuntimeException("Frame_0001_60()," + "Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        // Only the first byte is returned, as a signed decimal; an empty reply throws.
        String result = Byte.toString(_Data[0]);

        return result;
    }
}
