package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0001_57 extends BaseFrame {


    /// <summary>
    ///     Initialize
    /// </summary>
    public Frame_0001_57() {
        try {
            //Initialize control word
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x57;

            //Initialize data
            _Data_Len=0;

        } catch ( Exception e) {
            throw new RuntimeException("Frame_0001_57()," + "Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        String returndata ="";

        if (_Data.length >0) {
            for (int i = 0; i < _Data.length; i++) {

                // Bytes 0 to 2 are written as decimal numbers; _Data[4] is a length that sets
                // where the later fixed fields fall.
                if (i < 3) {
                    returndata += (int)this._Data[i]+ "|";
                } else if (i == _Data[4] + 5) {
                    returndata += "|" + (int)this._Data[i] + "|";
                } else if (i == _Data[4] + 6) {
                    returndata +=  (int)this._Data[i] + "|";
                } else if (i == _Data[4] + 9 + _Data[_Data[4] + 8]) {

                    return returndata + "|" + "1," + Helper_String.ByteToString(new byte[]{this._Data[i + 1], this._Data[i + 2]}) + Helper_String.ByteToString(this._Data[i + 3]) ;
                }
                    else {

                    // Other bytes are added as two-digit uppercase hex, with a zero pad on the
                    // left, e.g. 0x0A becomes "0A".
                    String code = Helper_String.PrintHexString(this._Data[i]).toUpperCase();
                    returndata += code.length() ==2 ?code:"0"+code;
                }
            }
        }
        return returndata;
    }

}
