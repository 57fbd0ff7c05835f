package com.melvanix.Protocol;

public class Frame_0010_81 extends BaseFrame {
    public Frame_0010_81(String enable, String moduleTimeout) { }

    public Frame_0010_81()
    {
        try
        {
             this._CW = new ControlWord();
             this._CW._CW_8_11 = "0010";
             this._CW._CW_MID = (byte)0x81;
             this._Data_Len = 0;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Frame_0010_81(),Error！" + ex.getMessage());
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
             // Other codes print as signed decimal, so 0x05 gives "5|Configuration failed" and
             // 0xFF gives "-1|Configuration failed".
             return this._Data[0] + "|Configuration failed"; //配置失败
        }
    }
}
