/*
 * Builds the data part of a command with group "0010" and message id 0x20 from pipe-separated
 * text, and turns a reply's first byte into a code string. The text constructor writes the antenna
 * port, a U16 control value and optional tagged parameters into a 256-byte buffer, keeps a running
 * byte count, and copies that many bytes into _Data. GetReturnData looks up the first byte of
 * _Data in DIC_RESPONSE_CODE.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

// 协议参数列表
// [U8] 天线端口
// [U16] 控制字
// 可选参数组合
//        参数一：
//            [U8] 参数一标识1
//            [U16] 长度
//            [T] 数据
//        参数二：
//            [U8] 参数二标识2
//            [T] 数据

public class Frame_0010_20 extends BaseFrame
{
    //region==================Constructors==================
    public Frame_0010_20(byte[] bytFrameRecv)
    {
        super(bytFrameRecv);
    }

    public Frame_0010_20(String strCmd)
    {
        try
        {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = 0x20;

            ByteBuffer bf = ByteBuffer.allocate(256);
            String[] arrCmd = strCmd.split("\\|");
            int iDataLenTemp = 0;
            // With fewer than two fields nothing is written and _Data becomes an empty array.
            if ((arrCmd.length >= 2))
            {
                bf.put((byte)Integer.parseInt(arrCmd[0]));//天线端口
                // The control value is parsed as a full int and passed to ReverseIntToU16Bytes;
                // the count of 3 is the antenna byte plus these two bytes.
                bf.put(Helper_Protocol.ReverseIntToU16Bytes(Integer.parseInt(arrCmd[1])));//控制字
                iDataLenTemp = 3;
            }
            // Parameters are read only with exactly three fields. They are separated by "&", each
            // given as "tag,hexdata".
            if ((arrCmd.length == 3))
            {

                String[] arrParam = arrCmd[2].split("&");
                int iTemp = -1;

                for (int i = 0; i < arrParam.length; i++)
                {
                    String[] arrParamDetail = arrParam[i].split(",");
                    // Only tags 1 and 2 are known. Any other tag sets iTemp to -1, which no case
                    // handles, so it is skipped without changing the count.
                    switch (arrParamDetail[0])
                    {
                        case "1":
                            iTemp = 0;
                            break;
                        case "2":
                            iTemp = 1;
                            break;
                        default:
                            iTemp = -1;
                            break;
                    }
                    switch (iTemp)
                    {
                        case 0:
                            bf.put((byte)1);

                            byte[] bytUserData = Helper_String.hexStringToBytes(arrParamDetail[1]);
                            // Writes the length in bytes as a U16. The count adds the tag,
                            // the two length bytes and bytUserData, so the copy at the end
                            // keeps those data bytes.
                            bf.put(Helper_Protocol.ReverseIntToU16Bytes(bytUserData.length));
                            iDataLenTemp = iDataLenTemp + 3 + bytUserData.length;

                            bf.put(bytUserData);
                            break;
                        case 1:
                            // Tag 2 has no length prefix: the tag byte and the raw address bytes
                            // are written, adding 1 plus the byte count.
                            bf.put((byte)2);
                            iDataLenTemp++;

                            byte[] bytUserAddress = Helper_String.hexStringToBytes(arrParamDetail[1]);
                            bf.put(bytUserAddress);
                            iDataLenTemp = iDataLenTemp + bytUserAddress.length;
                            break;
                    }
                }

            }
            // Copies the first iDataLenTemp bytes of the buffer, so the count must match what was
            // put.
            this._Data = new byte[iDataLenTemp];
            System.arraycopy(bf.array(), 0, this._Data, 0, this._Data.length);//复制Byte数组

            this._Data_Len = this._Data.length;
        } catch (Exception ex)
        {
        }
    }

    //endregion

    //region==================属性==================
    /// <summary>
    /// 返回码字典
    /// </summary>
    static public HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        // Each value pairs the numeric code with its text, split by "|".
        put(0, "0|Success");
        put(1, "1|Antenna port parameter error");
        put(2, "2|Wrong parameter selection");
        put(3, "3|Wrong parameter Untraceable");
        put(4, "4|CRC check error");
        put(5, "5|Power shortage");
        put(6, "6|Password error");
        put(7, "7|Unsupported instructions");
        put(8, "8|Other label errors");
        put(9, "9|Label loss");
        put(10, "10|Reader failed to send instructions");

    }};
    //endregion

    //region==================Methods==================
    /// <summary>
    /// 返回码解释
    /// </summary>
    @Override
    public String GetReturnData() {

        // The byte is signed, so a code of 0x80 or above becomes a negative key. A code with no
        // entry, 11 for example, returns null.
        byte b = this._Data[0];
        return DIC_RESPONSE_CODE.get((int) b);
    }
    //endregion
}
