/*
 * Builds a command frame with control word group "0010" and MID 7 from a text setting, and turns
 * the reader's reply into a status message. The string constructor parses the input into a
 * work-mode byte, optionally followed by per-entry parameter blocks. It stores those bytes in
 * _Data and sets _Data_Len to the same length. The no-argument constructor leaves the control word
 * and data unset. GetReturnData reads only _Data[0] and looks it up in the static response table.
 */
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
public class Frame_0010_07 extends BaseFrame {

    /// <summary>
    ///     Dictionary responses
    /// </summary>
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 1, "1|The antenna port does not exist");
        DIC_RESPONSE_CODE.put((byte) 2, "2|Save failure");
    }
    /// <summary>
    ///     Initialize frame
    /// </summary>
    public Frame_0010_07() {
    }


    /// <summary>
    ///  Reader work mode type
    /// </summary>
    public Frame_0010_07(String workency) {
        try {
            //Initialize control word
            _CW = new ControlWord();

            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 7;

            ArrayList<Byte> list = new ArrayList<Byte>();
            // The limit of -1 keeps trailing empty fields, so "5|" splits into two parts with an
            // empty second one; "[|]" matches a literal pipe.
            String[] strarr =workency.split("[|]",-1);

            if (strarr.length ==1) {
                    int workencyint = Integer.valueOf(strarr[0]);
                    // Shifts 128–255 into the signed byte range so Byte.parseByte accepts it: 200
                    // becomes -56, which is stored as 0xC8. Values outside 0–255 still fail and
                    // are rethrown below.
                    workencyint = workencyint<128?workencyint:workencyint-256;
                    list.add(Byte.parseByte(workencyint + ""));
            }

            else if (strarr.length ==2) {
                    int workencyint = Integer.valueOf(strarr[0]);
                    workencyint = workencyint<128?workencyint:workencyint-256;
                    list.add(Byte.parseByte(workencyint + ""));

                    String[] strdanyin = strarr[1].split("[&]",-1);
                    if (strdanyin.length > 0) {
                        for (String str:strdanyin
                             ) {
                            String[] strantarr = str.split("[,]",-1);
                            // Each '&' entry must be exactly "id,value"; any other entry,
                            // including the empty one from "5|", is skipped without error.
                            if (strantarr.length ==2) {

                                if(!strantarr[0].equals("25")) {
                                    list.add(Byte.parseByte(strantarr[0]));
                                    // For ids other than 25, the value is a '-'-separated list of
                                    // decimal bytes written after a two-byte count, so "1,3-4"
                                    // adds 1, the count bytes for 2, then 3 and 4.
                                    String[] strfanbian =  strantarr[1].split("[-]", -1);
                                    list.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(((short) strfanbian.length))));
                                    for (String value : strfanbian
                                            ) {
                                        list.add(Byte.parseByte(value));
                                    }
                                }
                                else
                                {
                                    // Id 25 carries its value as a hex string, appended as raw
                                    // bytes with no count prefix.
                                    list.add(Byte.parseByte(strantarr[0]));
                                    list.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(strantarr[1])));
                                }

                             }
                        }
                        }
            }
            this._Data = Helper_String.ArraylisttoBytes(list);
            this._Data_Len=_Data.length;

        } catch (RuntimeException e) {
            throw new RuntimeException("" + "Frame_0010_07()," + "Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {

        // Status codes outside 0–2 give null, and an empty _Data throws.
        String result =DIC_RESPONSE_CODE.get(this._Data[0]);

        return result;
    }


}
