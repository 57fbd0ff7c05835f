package com.melvanix.Protocol;

public class Frame_0010_56 extends BaseFrame {

    public Frame_0010_56()
    {
        try {
             this._CW = new ControlWord();
             this._CW._CW_8_11 = "0010";
             this._CW._CW_MID = (byte)0x56;
             this._Data_Len = 0;
        }
        catch (Exception ex) {
            throw new RuntimeException("Frame_0010_56(),Error！" + ex.getMessage());
        }
    }
    @Override
    public String GetReturnData() {
        // Joins the first two bytes as signed decimals, so 0x01 followed by 0xFF gives "1|-1". A
        // reply shorter than two bytes throws.
        return this._Data[0] + "|" + this._Data[1];
    }
}
