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
public class Frame_0001_56 extends BaseFrame {


    /// <summary>
    ///     Dictionary responses
    /// </summary>
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        // These are filled once in a static block, unlike the per-constructor puts in similar
        // frames.
        DIC_RESPONSE_CODE.put((byte) 0, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 1, "1|Filed");
    }

    /// <summary>
    ///     Initialize frame
    /// </summary>
    public Frame_0001_56() {
    }


    /// <summary>
    ///     UDP DESTINATION IP/MASK/Gateway/DNS
    /// </summary>
    public Frame_0001_56(String udpDestination) {
        try {
            //Initialize control word
            _CW = new ControlWord();

            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x56;

            ArrayList<Byte> list = new ArrayList<Byte>();
            // Fields separated by "|" are encoded in order: fields 3 and 6 as hex bytes, field 7
            // as "count,hex", and all the others as one signed decimal byte each.
            String[] strarr = udpDestination.split("\\|");
            for (int i = 0; i < strarr.length; i++) {
                if (i ==3 || i==6) {
                    list.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(strarr[i])));
                } else if (i ==7) {
                    // Field 7 needs both parts; if the comma is missing, index 1 is out of range
                    // and the error is rethrown.
                    String[] dnsstrarr = strarr[i].split(",");
                    list.add(Byte.parseByte(dnsstrarr[0]));
                    list.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(dnsstrarr[1])));
                } else {
                    list.add(Byte.parseByte(strarr[i]));
                }
            }

            this._Data = Helper_String.ArraylisttoBytes(list);
            this._Data_Len=_Data.length;
        } catch (Exception e) {
            throw new RuntimeException("" + "Frame_0001_56(),Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {

        String result =  DIC_RESPONSE_CODE.get(this._Data[0]);

        return result;
    }

}
