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
public class Frame_0010_05 extends BaseFrame {


    /// <summary>
    ///     Dictionary responses
    /// </summary>
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 1, "1|The channel number is not in the current frequency band");
        DIC_RESPONSE_CODE.put((byte) 2, "2|Invalid number of frequency points");
        DIC_RESPONSE_CODE.put((byte) 3, "3|Other parameter error");
        DIC_RESPONSE_CODE.put((byte) 4, "4|Save failure");
    }

    /// <summary>
    ///     Initialize frame
    /// </summary>
    public Frame_0010_05() {
    }


    /// <summary>
    ///   Set the working frequency range parameters of the reader
    /// </summary>
    /// <param name="udpDestination">frequencyinterval + | + user-defined channel numbers separated by ,</param>
    public Frame_0010_05(String udpDestination) {
        try {
            //Initialize control word
            _CW = new ControlWord();

            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x05;

            ArrayList<Byte> list = new ArrayList<Byte>();
            String[] strarr = udpDestination.split("\\|");

            // The interval comes first; the custom list is sent only when exactly one "|" part
            // follows.
            list.add(Byte.parseByte(strarr[0]));

            if (strarr.length == 2) {
                String[] strcustomfreqarr = strarr[1].split(",");

                // Split always returns at least one element, so the marker byte 1 and a
                // byte-reversed 16-bit count are always written when a list part is present.
                if(strcustomfreqarr.length > 0){
                        list.add(Byte.parseByte("1"));
                        // The count is the number of comma parts, e.g. "5,6,7" gives a count of 3
                        // and then bytes 5, 6, 7.
                        list.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(((short)strcustomfreqarr.length))));
                }

                for (int k = 0; k < strcustomfreqarr.length; k++) {
                    list.add(Byte.parseByte(strcustomfreqarr[k] ));
                }
            }

            this._Data = Helper_String.ArraylisttoBytes(list);
            this._Data_Len=_Data.length;

        } catch (RuntimeException e) {
            throw new RuntimeException("" + "Frame_0010_05()," + "Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {

        String result = DIC_RESPONSE_CODE.get(this._Data[0]);

        return result;
    }

}
