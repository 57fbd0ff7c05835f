package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0001_55 extends BaseFrame {

    /// <summary>
    ///     Response to a dictionary
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|failure");
        }
    };

    /// <summary>
    ///     Initialize frame
    /// </summary>
    public Frame_0001_55() {
    }


    /// <summary>
    ///     Anti-conflict control
    /// </summary>
    /// <param name="runningtime">Reader stay in milliseconds</param>
    public Frame_0001_55(String runningtime) {
        try {
            //Initialize control word
            _CW = new ControlWord();

            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x55;

            ArrayList<Byte> list = new ArrayList<Byte>();
            // The value must fit a signed byte (-128 to 127); anything else throws
            // NumberFormatException, which is rethrown with the class name in the message.
            list.add(Byte.parseByte(runningtime));
            this._Data = Helper_String.ArraylisttoBytes(list);
            this._Data_Len=_Data.length;
        } catch (RuntimeException e) {
            throw new RuntimeException("" + "Frame_0001_55(),Error！" + e.getMessage());
        }
    }


    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {

        byte rfuStatus = this._Data[0];
        // The byte is widened to int to match the Integer keys; a negative status has no entry and
        // gives null.
        String result = DIC_RESPONSE_CODE.get((int)rfuStatus);

        return result;
    }

}
