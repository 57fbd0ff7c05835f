package com.melvanix.Protocol;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0001_54 extends BaseFrame {
    /// <summary>
    ///     Initialize
    /// </summary>
    public Frame_0001_54() {
        try {

            //Initialize control word
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x54;
            //Initialize data
            _Data_Len=0;

        } catch (Exception e) {
            throw new RuntimeException("Frame_0001_54()," + "Error！" + e.getMessage());
        }
    }
    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        String returndata = "";
        if (_Data.length > 0) {
            for (int i = 0; i < _Data.length; i++) {
                // The first byte is the status, followed by a separator.
                if (i == 0) {
                    returndata += (int) this._Data[i] + "|";
                } else if (i > 3) {
                    returndata +=  (int) this._Data[i] ;
                }

            }
        }
        return returndata;
    }
}
