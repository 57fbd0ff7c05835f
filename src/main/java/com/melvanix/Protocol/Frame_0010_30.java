/*
 * Builds a command with group "0010", message id 0x30 and no parameters, so _Data_Len is 0 and no
 * data is built; GetReturnData gives the first byte of _Data as a signed decimal string.
 */
package com.melvanix.Protocol;

//协议参数
//  无参数

public class Frame_0010_30 extends BaseFrame
{
    //region==================Constructors==================
    public Frame_0010_30()
    {
        try
        {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = 0x30;
            this._Data_Len = 0;

        } catch (RuntimeException ex)
        {

            throw (new RuntimeException("Frame_0010_30()," + "Error！" + ex.getMessage()));
        }
    }

    //endregion

    @Override
    public String GetReturnData() {
        return Byte.toString(this._Data[0]);//返回码
    }
}
