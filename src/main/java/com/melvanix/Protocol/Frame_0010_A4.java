/*
 * Builds the request that reads transmit power, with _CW_8_11 "0010" and _CW_MID 0xA4, sending one
 * mode byte as its only data, and returns the reply's bytes as text.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;

/// <summary>
/// 获取发射功率
/// </summary>
public class Frame_0010_A4 extends BaseFrame {

    public Frame_0010_A4() {
    }

    public Frame_0010_A4(String btmode)
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte) 0xA4;

            ByteBuffer buff0 = ByteBuffer.allocate(1 * 256);
            // btmode is parsed as decimal into a signed byte; bad text throws, and the catch
            // rethrows it as RuntimeException.
            buff0.put(Byte.parseByte(btmode));

            _Data = new byte[1];

            System.arraycopy(buff0.array(), 0, _Data, 0, _Data.length);
            _Data_Len = (byte) (_Data.length);
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_A4()," + "Error！" + ex.getMessage());
        }
    }
    @Override
    public String GetReturnData() {

        // The reply bytes are returned as their hex byte string, as in Frame_0010_A0 to A2.
        return Helper_String.Bytes2String(_Data);
    }

}
