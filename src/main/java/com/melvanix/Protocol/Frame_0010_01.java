package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

/// <summary>
///     The format of the control frame used is as follows diagram: +-----+--------+-----+-----------+-----------------+-----+-----+
///     |STX  | CW                               |DATALen      |  DATA                |EPC  |ETX  |
///     |0x02|CW_8_11| CW_MID| CW_STA   | DATA_LEN |   No Data                 | LC  | 0x03|
///     |0x02| 1bit   | 1bit     | 1bit         |   2 bit      |   0 bit                  | 2bit  | 0x032|
///     +-----+--------+-----+-----------+-----------------+------------------+-----+-----+
/// </summary>
public class Frame_0010_01 extends BaseFrame {
    /// <summary>
    ///     Dictionary responses
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0, "0|OK");
        put(1, "1|The port parameter is not supported in hardware of reader");
        put(2, "2|The power parameter is not supported in hardware of reader");
        put(3, "3|Save failure");
    }};
    /// <summary>
    ///     Set the antenna port and output power of the reader
    /// </summary>
    public Frame_0010_01() {

    }

    /// <summary>
    ///     Setting reader port and power
    /// </summary>
    /// <param name="antennaAndpower">antennaAndpower Antenna port number, 1 byte, (starting from 0), order from low to high, antenna number, maximum 16,(A1,A2),A3,A4,B1,B2,B3,B4,C1,C2,C3,C4,D1,D2,D3,D4,8-Bit mark 1 for valid port, 0 for disabled port, other reserved</param>
    public Frame_0010_01(String antennaAndpower) {
        try {

            //Initialize control word
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 1;

            // The fixed 256-byte buffer holds at most 128 pairs; more overflows and, like other
            // errors, is only logged.
            ByteBuffer buffer = ByteBuffer.allocate(256);

            //bytes to store
            int bytecount = 0;
            // Pairs are "port,power" joined by "&"; each adds two signed bytes, e.g. "1,30&2,25"
            // gives 01 1E 02 19.
            String[] strarr = antennaAndpower.split("\\&");

            for (int i = 0; i < strarr.length; i++) {
                String[] member = strarr[i].split(",");
                buffer.put(Byte.parseByte(member[0]));
                buffer.put(Byte.parseByte(member[1]));
                bytecount += 2;
            }
            //Initialize data
            _Data = new byte[bytecount];

            System.arraycopy(buffer.array(), 0, _Data, 0, _Data.length);
            _Data_Len=_Data.length;

        } catch (Exception e) {
            // After a logged failure _Data stays unset, so sending this frame later would fail
            // somewhere else.
            MyLog.P("Debug", "Frame_0010_01()," + "Error！" + e.getMessage());
        }
    }


    /// <summary>
    ///     Bytes of data to initialize a frame
    /// </summary>
    public Frame_0010_01(byte[] buffer) {
        super(buffer);
    }

    /// <summary>
    ///     As a result of the return of the reader
    /// </summary>
    @Override
    public String GetReturnData() {

        byte status = this._Data[0];
        String result=DIC_RESPONSE_CODE.get((int)status);

        return result;
    }

}
