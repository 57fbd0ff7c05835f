/*
 * Builds a write command with group "0010" and message id 0x41 from text of the form antenna|EPC
 * hex|area|data hex, and maps the first reply byte to a code string. The constructor writes the
 * fields into a 256-byte buffer, sums their sizes and copies that many bytes into _Data. Any
 * failure is logged and rethrown as IllegalArgumentException.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

//协议参数
//  [U8] 天线端口
//  [T] Epc
//  [U8] 写区
//  [U16] 写多少字
//  [T] 写内容

public class Frame_0010_41 extends BaseFrame
{
    //region==================Constructors==================
    public Frame_0010_41()
    {
    }
    public Frame_0010_41(byte[] bytFrameRecv)
    {
        super(bytFrameRecv);
    }
    public Frame_0010_41(String strCmd)
    {
        try
        {

            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = 0x41;

            ByteBuffer bf = ByteBuffer.allocate(256);
            String[] arrCmd = strCmd.split("[|]");
            int iDataLenTemp = 0;
            // Data is built only with exactly four fields; any other count leaves _Data empty.
            if (arrCmd.length == 4)
            {
                bf.put(Byte.parseByte(arrCmd[0]));//天线端口
                bf.put(Helper_String.hexStringToBytes(arrCmd[1]));
                // The EPC size is taken as half the length of the hex string, so 24 hex digits
                // count as 12 bytes.
                iDataLenTemp =iDataLenTemp+arrCmd[1].length() / 2;
                bf.put(Byte.parseByte(arrCmd[2]));//Area
                byte[] bytWriteData = Helper_String.hexStringToBytes(arrCmd[3]);
                // The length is written in 16-bit words, not bytes: 8 hex digits give 4 bytes,
                // written as a count of 2.
                bf.put(Helper_Protocol.ReverseIntToU16Bytes(bytWriteData.length/2));
                bf.put(bytWriteData);

                // The 4 covers the antenna byte, the area byte and the two length bytes.
                iDataLenTemp=iDataLenTemp+4+bytWriteData.length;

            }
            this._Data = new byte[iDataLenTemp];
            System.arraycopy(bf.array(), 0, this._Data, 0, this._Data.length);//复制Byte数组

            this._Data_Len = this._Data.length;
        } catch (Exception ex)
        {
            MyLog.P("Debug","Frame_0010_41()," + "Error！" + ex.getMessage());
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
        put(0x1, "1|The antenna port parameter error");
        put(0x2, "2|Write parameter error");
        put(0x3, "3|Other error");

    }};
    //endregion

    //region==================Methods==================
    /// <summary>
    /// 返回码解释
    /// </summary>
    @Override
    public String GetReturnData()
    {

        // A signed code with no entry in the map returns null.
        byte b = this._Data[0];
        return DIC_RESPONSE_CODE.get((int) b);
    }
    //endregion

}
