package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Byte;
import com.melvanix.Helper.MyLog;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0010_00 extends BaseFrame {

    /// <summary>
    ///     Initialization frame
    /// </summary>
    public Frame_0010_00() {

        try {

            //Initialize control word
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0;
            //Initialize data
            _Data_Len=0;


        } catch (Exception e) {

            // Errors here are only logged, not rethrown, so the frame can be left partly set up.
            MyLog.P("Debug", "Frame_0010_00()," + "Error！" + e.getMessage());

        }
    }

    /// <summary>
    ///     Bytes of data to initialize a frame
    /// </summary>
    public Frame_0010_00(byte[] buffer) {
        super(buffer);
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        String result = "";
        result += (int)this._Data[0] + "|";
        result += (int)this._Data[1] + "|";
        result += (int)this._Data[2] + "|";
        byte[] temp = new byte[2];
        // Bytes 3 and 4 hold the antenna count as a 16-bit value; one byte per antenna follows
        // from index 5.
        System.arraycopy(this._Data, 3, temp, 0, 2);

        int antennaportlen = Helper_Byte.byte2Short(temp);

        int index = 5;

        for (int i = 0; i < antennaportlen; i++) {
            result += (int)this._Data[index] + ",";
            index++;
        }
        // A trailing comma is cut off; with a count of zero the list is left empty.
        if (result.endsWith(",")) result = result.substring(0, result.length() - 1);
        result += "|";

        // The two bytes after the antennas give the band count, and one byte per band follows; the
        // counts must match the data length or indexing throws.
        System.arraycopy(this._Data, index, temp, 0, 2);
        int Frequencybandlist = Helper_Byte.byte2Short(temp);
        index += 2;

        for (int i = 0; i < Frequencybandlist; i++) {
            result += (int)this._Data[index] + ",";
            index++;
        }
        if (result.endsWith(",")) result = result.substring(0, result.length() - 1);
        return result;

    }

}
