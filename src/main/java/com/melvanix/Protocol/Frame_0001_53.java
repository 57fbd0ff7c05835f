package com.melvanix.Protocol;

import java.util.HashMap;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0001_53 extends BaseFrame {
    /// <summary>
    ///     Dictionary responses
    /// </summary>
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();
    /// <summary>
    ///     Initialization operations
    /// </summary>
    public Frame_0001_53() {
        // These puts run on every construction and overwrite the same two keys, so the shared map
        // stays at two entries.
        DIC_RESPONSE_CODE.put((byte) 0, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 1, "1|Clear failure");

        try {
            //Initialize control word
            _CW = new ControlWord();

            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x53;

            //Initialize data
            _Data_Len=0;

        } catch (RuntimeException e) {
            throw new RuntimeException("Frame_0001_53()," + "Error！" + e.getMessage());
        }
    }
    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        // The key is boxed as a Byte, so it matches the Byte keys above; a status with no entry
        // returns null, and an empty reply throws.
        String result = DIC_RESPONSE_CODE.get(this._Data[0]);
        return result;
    }
}
