/*
 * Builds a command with group "0010" and message id 0x42 from antenna|EPC hex|value text, and maps
 * the first reply byte to a code string. When parsing fails, the error is logged and _Data is left
 * empty with a length of 0; the exception does not reach the caller.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

//协议参数
//  [U8] 天线端口
//  [T]Epc
//  [U8]锁定

public class Frame_0010_42 extends BaseFrame
{
    //region==================Constructors==================
    public Frame_0010_42()
    {
    }
    public Frame_0010_42(byte[] bytFrameRecv)
    {
        super(bytFrameRecv);
    }
    public Frame_0010_42(String strCmd)
    {
        try
        {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = 0x42;

            ByteBuffer bf = ByteBuffer.allocate(256);
            String[] arrCmd = strCmd.split("[|]");
            int iDataLenTemp = 0;
            // Data is built only with exactly three fields; any other count gives an empty _Data.
            if (arrCmd.length == 3)
            {
                bf.put(Byte.parseByte(arrCmd[0]));//天线端口
                bf.put(Helper_String.hexStringToBytes(arrCmd[1]));
                iDataLenTemp = iDataLenTemp + arrCmd[1].length() / 2;
                bf.put(Byte.parseByte(arrCmd[2]));//Lock
                // The 2 covers the antenna byte and the final byte, added to the EPC size of half
                // its hex length, so 24 hex digits give 14 bytes in all.
                iDataLenTemp = iDataLenTemp + 2;
            }

            this._Data = new byte[iDataLenTemp];
            System.arraycopy(bf.array(), 0, this._Data, 0, this._Data.length);//复制Byte数组

            this._Data_Len = this._Data.length;
        } catch (Exception ex)
        {
            MyLog.P("Debug", "Frame_0010_42()," + "Error！" + ex.getMessage());
            this._Data = new byte[0];
            this._Data_Len = 0;
        }
    }
    //endregion

    //region==================属性==================
    /// <summary>
    /// 返回码字典
    /// </summary>
    static public HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x0, "0|OK");
        put(0x1, "1|Other error");
    }};
    //endregion

    //region==================Methods==================
    /// <summary>
    /// 返回码解释
    /// </summary>
    @Override
    public String GetReturnData()
    {
        // Only codes 0 and 1 have entries; any other value returns null.
        byte b=this._Data[0];
        return DIC_RESPONSE_CODE.get((int) b);
    }
    //endregion
}
