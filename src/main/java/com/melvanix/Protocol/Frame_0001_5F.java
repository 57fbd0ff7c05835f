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
public class Frame_0001_5F extends BaseFrame {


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
    public Frame_0001_5F() {
    }


    /// <summary>
    ///     WIFI Password Length+|+WIFI Password
    /// </summary>
    public Frame_0001_5F(String wifipassword) {
        try {
            //Initialize control word
            _CW = new ControlWord();

            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x5F;

            ArrayList<Byte> list = new ArrayList<Byte>();
            // The length prefix counts ASCII bytes; characters outside ASCII become '?' but still
            // count one byte each.
            byte[] strbytes = wifipassword.getBytes("ascii");
            //Specify fill length hexadecimal conversion
            String strhex = Helper_String.PadLeft(String.format("%x",strbytes.length),4,'0');
            // Byte.parseByte fails on hex pairs above 7F, so a length of 128 or more throws.
            list.add(Byte.parseByte(Integer.valueOf(strhex.substring(0,2),16) + ""));
            list.add(Byte.parseByte( Integer.valueOf(strhex.substring(2,4),16) + ""));

            list.addAll(Helper_String.BytesToArraylist(strbytes));

            this._Data = Helper_String.ArraylisttoBytes(list);
            this._Data_Len=_Data.length;
        } catch (Exception e) {
            throw new RuntimeException("" + "Frame_0001_5F(),Error！" + e.getMessage());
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
