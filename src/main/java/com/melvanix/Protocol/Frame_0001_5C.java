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
public class Frame_0001_5C extends BaseFrame {


    /// <summary>
    ///     Dictionary responses
    /// </summary>
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 1, "1|Filed");
    }

    /// <summary>
    ///     Initialize frame
    /// </summary>
    public Frame_0001_5C() {
    }


    /// <summary>
    ///     UDP DESTINATION IP/UDP DESTINATION PORT/SENDER EQUIPMENT ADDRESS,Separated by|，All 16 hexadecimal byte data
    /// </summary>
    public Frame_0001_5C(String udpDestination) {
        try {
            //Initialize control word
            _CW = new ControlWord();

            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x5C;

            ArrayList<Byte> list = new ArrayList<Byte>();
            // Each "|"-separated part is hex text and is added as raw bytes in order, so the data
            // length is the sum of the decoded parts.
            String[] strarr = udpDestination.split("\\|");

            // An empty input still gives one empty part, so what the frame holds then depends on
            // how an empty hex string decodes.
            for (int i = 0; i < strarr.length; i++) {

                list.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(strarr[i])));

            }

            this._Data = Helper_String.ArraylisttoBytes(list);
            this._Data_Len=_Data.length;
        } catch (Exception e) {
            throw new RuntimeException("" + "Frame_0001_5C(),Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {

        // Only status 0 or 1 maps to text; any other value or an empty reply gives null or an
        // exception.
        String result = DIC_RESPONSE_CODE.get(this._Data[0]);

        return result;
    }

}
