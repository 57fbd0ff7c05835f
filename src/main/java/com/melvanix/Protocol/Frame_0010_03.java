package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

/// <summary>
///     The format of the control frame used is as follows:
///     +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen       |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   NO Data                | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0010_03 extends BaseFrame {
    /// <summary>
    ///     Response to a dictionary
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0, "0|OK");
        put(1, "1|The frequency band parameter is not supported in hardware of reader");
        put(2, "2|Save failure");
    }};

    /// <summary>
    ///     Initialize frame
    /// </summary>
    public Frame_0010_03() {

    }

    /// <summary>
    ///     Setting reader band
    /// </summary>
    public Frame_0010_03(String workfrequencyband) {
        try {

            //Initialize control word
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 3;
            // The band must parse as a signed byte; a failure is only logged, leaving no data.
            Byte port = Byte.parseByte(workfrequencyband);

            ByteBuffer buffer = ByteBuffer.allocate(256);
            buffer.put(port);
            //Initialize data
            _Data = new byte[1];
            // Only the first byte of the 256-byte buffer is copied.
            System.arraycopy(buffer.array(), 0, _Data, 0, _Data.length);
            _Data_Len=_Data.length;
        } catch (Exception e) {
            MyLog.P("Debug", "Frame_0010_03()," + "Error！" + e.getMessage());
        }
    }

    /// <summary>
    ///     Bytes of data to initialize a frame
    /// </summary>
    public Frame_0010_03(byte[] buffer) {
        super(buffer);
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {
        byte status = this._Data[0];
        String result =DIC_RESPONSE_CODE.get((int)status);

        return result;

    }
}
