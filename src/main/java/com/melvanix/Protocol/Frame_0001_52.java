package com.melvanix.Protocol;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0001_52 extends BaseFrame {
    /// <summary>
    ///     Initialize
    /// </summary>
    public Frame_0001_52() {
        try {

            //Initialize control word
            _CW = new ControlWord();
            // The bits and middle byte set here together pick this command; a frame with the same
            // pair is treated as the same message type.
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x52;
            
            //Initialize data
            _Data_Len=0;

        } catch (RuntimeException e) {
            throw new RuntimeException("Frame_0001_52()," + "Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        byte status=0;
        try {
            // An empty data array throws here and is reported as status 0, so a reply with no data
            // looks the same as a zero status.
            status = this._Data[0];
        } catch (RuntimeException e) {
            status = 0;
        }
        // The signed byte is printed as is, so a status above 127 shows as a negative number.
        return status + "";
    }
}
