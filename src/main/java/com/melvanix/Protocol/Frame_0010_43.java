/*
 * Builds a command with group "0010" and message id 0x43 from antenna|EPC hex|value text, with the
 * same byte layout and size count as the 0x42 frame. Here, though, a parse failure is logged and
 * rethrown as IllegalArgumentException. GetReturnData reads a nonzero first byte as an error code;
 * otherwise it reports a value taken from the third byte.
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

public class Frame_0010_43 extends BaseFrame
{
    //region==================Constructors==================
    public Frame_0010_43()
    {
    }
    public Frame_0010_43(byte[] bytFrameRecv)
    {
        super(bytFrameRecv);
    }
    public Frame_0010_43(String strCmd)
    {
        try
        {

            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = 0x43;

            ByteBuffer bf = ByteBuffer.allocate(256);
            String[] arrCmd = strCmd.split("[|]");
            int iDataLenTemp = 0;
            if (arrCmd.length == 3)
            {
                bf.put(Byte.parseByte(arrCmd[0]));//天线端口
                bf.put(Helper_String.hexStringToBytes(arrCmd[1]));
                iDataLenTemp = iDataLenTemp + arrCmd[1].length() / 2;
                bf.put(Byte.parseByte(arrCmd[2]));//Lock
                // The total size is the EPC bytes, counted as half the hex length, plus the
                // antenna byte and the final byte. Any field count other than three leaves _Data
                // empty.
                iDataLenTemp = iDataLenTemp + 2;
            }

            this._Data = new byte[iDataLenTemp];
            System.arraycopy(bf.array(), 0, this._Data, 0, this._Data.length);//复制Byte数组

            this._Data_Len = this._Data.length;
        } catch (Exception ex)
        {
            MyLog.P("Debug", "Frame_0010_43()," + "Error！" + ex.getMessage());
            throw new IllegalArgumentException(ex);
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
    /**
     * Maps 0 to "Lock" and 1 to "Unlock".
     */
    static public HashMap<Integer, String> DIC_LOCK = new HashMap<Integer, String>() {{
        put(0x0, "Lock");
        put(0x1, "Unlock");
    }};
    //endregion

    //region==================Methods==================
    /// <summary>
    /// 返回码解释
    /// </summary>
    @Override
    public String GetReturnData()
    {

        byte b = this._Data[0];
        // Masking with (byte)0xFF leaves the value unchanged, so this is a nonzero test. Nonzero
        // codes are looked up, and a code with no entry returns null.
        if((this._Data[0] & (byte)0xFF )!=0x0)
        {
            return DIC_RESPONSE_CODE.get((int) b);
        }
        else
        {
            // A zero first byte returns "0|" plus the signed value of the third byte. This
            // needs at least 3 bytes or it throws.
            return "0|"+this._Data[2];
        }
    }
    //endregion
}
