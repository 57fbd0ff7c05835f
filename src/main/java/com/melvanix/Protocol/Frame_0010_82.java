package com.melvanix.Protocol;

import java.nio.ByteBuffer;

public class Frame_0010_82 extends BaseFrame
{
    public Frame_0010_82() { }
    public Frame_0010_82(String macAddress)
    {
        try
        {
             this._CW = new ControlWord();
             this._CW._CW_8_11 = "0010";
             this._CW._CW_MID = (byte)0x82;
             ByteBuffer dataBuilder = ByteBuffer.allocate(256);
             // The string is parsed as a signed decimal byte, so "12" becomes 0x0C. Anything
             // outside -128..127 throws and ends up as a RuntimeException from the catch below.
             dataBuilder.put(Byte.parseByte(macAddress));
             this._Data = new byte[1];
             System.arraycopy(dataBuilder.array(), 0, _Data, 0, _Data.length);
             this._Data_Len = this._Data.length;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Frame_0010_82(),Error！" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        if (this._Data[0] == (byte)0x00)
        {
            return "0|Configuration is successful"; // 配置成功
        }
        else if (this._Data[0] == (byte)0x01)
        {
            return "1|The module is busy"; // 模块忙碌
        }
        else
        {
             // Codes other than 0 and 1 are echoed in signed decimal, so 0x02 gives
             // "2|Configuration failed".
             return this._Data[0] + "|Configuration failed"; //配置失败
        }
    }
}
