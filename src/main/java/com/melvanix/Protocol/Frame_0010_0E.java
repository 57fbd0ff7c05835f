/*
 * Sends an empty-payload query and reads the reply as "signed byte 0|big-endian U16 from bytes
 * 1-2". For example, {1,0x01,0x2C} gives "1|300".
 */
package com.melvanix.Protocol;

/**
 * MID=0E
 */
public class Frame_0010_0E extends BaseFrame {
    public Frame_0010_0E() {

        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x0e;

            _Data_Len = 0;

        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_0E(),Error！" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        // Needs at least three bytes; a shorter reply makes GetU16ByBytes throw RuntimeException.
        int s = GetU16ByBytes(this._Data,1);
        // The first byte stays signed, so 0x80 prints as -128.
        return (int) this._Data[0] + "|" + s;
    }

    public int GetU16ByBytes(byte bytes[], int startIndex) {
        int i;
        try {
            byte []bt=new byte[2];
            System.arraycopy(bytes, startIndex,bt,0,2);
            i= (ByteArrayToInt(byteConvert(bt)));
        } catch (Exception ex) {
            throw new RuntimeException("网络字节序转换成U16异常！");
        }

        return i;
    }

    /**
     * Returns a new array in reverse order and leaves the input unchanged.
     */
    public byte[] ArrayReverse(byte [] data)
    {
        byte [] dataTemp =new byte[data.length];
        for (int i = 0; i< data.length; i++)
        {
            dataTemp[i] = data[data.length-i-1];
        }
        return dataTemp;
    }
    public int ByteArrayToInt(byte[] b) {
        // b[0] is the high byte; masking each byte avoids sign extension, so {0xFF,0xFF} gives
        // 65535.
        return   b[1] & 0xFF |
                (b[0] & 0xFF) << 8;
    }
    public byte[] byteConvert(byte []bt)//负数转byte
    {
        for (int i = 0; i < bt.length; i++)
        {
            if (bt[i] < 0)
            {
                bt[i] = (byte)(bt[i] & 0xFF);
            }
            else
            {
                bt[i] = bt[i];

            }
        }
        return bt;
    }
}
