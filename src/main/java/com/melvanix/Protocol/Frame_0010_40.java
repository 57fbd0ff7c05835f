/*
 * Builds the data part of a command with group "0010" and message id 0x40 from pipe-separated
 * text, and keeps a table of its response codes. The text constructor writes three fixed bytes
 * into a 256-byte buffer, then tagged parameters when the function byte is 0, counting as it goes,
 * and copies that count into _Data. The no-argument constructor leaves every field at its default.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

//协议参数
//  [U8] 天线端口
//  [U8] 标签长度
//  [U8] 功能
//		参数组合1	
//		  [T]参数一标识 
//        [T␣]参数一
// 		.	.
// 		.	.
// 		参数组合n
//		  [T]参数一标识 
//        [T␣]参数一

public class Frame_0010_40 extends BaseFrame
{
    //region==================Constructors==================
    public Frame_0010_40()
    {
    }
    public Frame_0010_40(String strCmd)
    {
        try
        {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = 0x40;

            // A fixed 256-byte buffer. On overflow or a parse error the exception is logged and
            // rethrown as IllegalArgumentException.
            ByteBuffer bf = ByteBuffer.allocate(256);
            String[] arrCmd = strCmd.split("\\|");
            int iDataLenTemp = 0;
            // The field count is not checked: fewer than three fields throws, and the catch logs
            // the error and rethrows it as IllegalArgumentException.
            bf.put((byte) Integer.parseInt(arrCmd[0]));//天线端口
            bf.put((byte) Integer.parseInt(arrCmd[1]));//标签长度
            bf.put((byte) Integer.parseInt(arrCmd[2]));//功能

            iDataLenTemp = 3;
            // The function field is parsed a second time with Byte.parseByte, so it must also fit
            // -128 to 127 here; "200" passes the cast above but throws here. Parameters are read
            // only with exactly four fields and a function of 0.
            if ((arrCmd.length == 4) && (Byte.parseByte(arrCmd[2]) == (byte) 0x0))
            {

                String[] arrAllParam = arrCmd[3].split("\\&");
                for (String item : arrAllParam)//n个命令
                {
                    // Each "tag,hexdata" item writes the tag byte, then the raw bytes with no
                    // length prefix; for example "1,00000000" adds 1 + 4 = 5 bytes.
                    String[] arrParamDetail = item.split(",");//参数
                    bf.put(Byte.parseByte(arrParamDetail[0]));//参数标识

                    iDataLenTemp++;
                    byte[] bytPwd = Helper_String.hexStringToBytes(arrParamDetail[1]);


                    bf.put((bytPwd));
                    iDataLenTemp = iDataLenTemp + bytPwd.length;

                }
            }
            this._Data = new byte[iDataLenTemp];
            System.arraycopy(bf.array(), 0, this._Data, 0,this._Data.length);//复制Byte数组

            this._Data_Len = this._Data.length;
        } catch (Exception ex)
        {
            MyLog.P("Debug","Frame_0010_40()," + "Error！" + ex.getMessage());
            throw new IllegalArgumentException(ex);
        }
    }
    //endregion


    //region==================属性==================
    /// <summary>
    /// 返回码字典
    /// </summary>
    static public HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        // Each value joins the code and its text with "|".
        put(0x0, "0|OK");
        put(0x1, "1|The antenna port parameter error");
        put(0x2, "2|Read content parameter error");
        put(0x3, "3|Usserdata read parameter error");
        put(0x4, "4|Other error");
    }};
    //endregion
}
