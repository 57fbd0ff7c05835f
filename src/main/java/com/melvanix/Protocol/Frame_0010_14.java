/*
 * Builds the data part of a command frame whose control word carries group "0010" and message id
 * 0x14, from a pipe-separated text command, and keeps a table of response codes. The text
 * constructor parses the fields in order and writes bytes into a 256-byte scratch buffer, counting
 * how many it wrote. It then copies exactly that many bytes into _Data and sets _Data_Len to
 * match. The byte-array constructor passes a received frame to BaseFrame.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

// 协议参数列表
//[U8] 天线端口
//[U8] 参数组合
//[T␣] 可选参数

public class Frame_0010_14 extends BaseFrame
{
    //region==================Constructors==================
    public Frame_0010_14(byte[] bytFrameRecv) {
        super(bytFrameRecv);
    }

    public Frame_0010_14(String strCmd) {

        try {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = 0x14;

            ByteBuffer bf = ByteBuffer.allocate(256);
            // The fields are antenna port, parameter combination and an optional third field of
            // parameters; with fewer than two fields nothing is written and _Data ends up an empty
            // array.
            String[] arrCmd = strCmd.split("\\|");
            int iDataLenTemp = 0;
            if ((arrCmd.length >= 2)) {
                // Integer.parseInt followed by a cast keeps only the low 8 bits, so "300" is
                // stored as 44 (300 - 256).
                bf.put((byte) Integer.parseInt(arrCmd[0]));//天线端口
                bf.put(((byte) Integer.parseInt(arrCmd[1])));

                iDataLenTemp = 2;
            }
            // Optional parameters are read only when there are exactly three fields; with a fourth
            // field they are all skipped.
            if ((arrCmd.length == 3)) {

                // Parameters are separated by "&", each written as "tag,hexdata". Tags 1 to 3 map
                // to iTemp 0 to 2. Any other tag sets -1, which matches no case below, so that
                // parameter writes nothing and adds nothing to the count.
                String[] arrParam = arrCmd[2].split("&");
                int iTemp = -1;

                for (int i = 0; i < arrParam.length; i++) {
                    String[] arrParamDetail = arrParam[i].split(",");
                    switch (arrParamDetail[0]) {
                        case "1":
                            iTemp = 0;
                            break;
                        case "2":
                            iTemp = 1;
                            break;
                        case "3":
                            iTemp = 2;
                            break;
                        default:
                            iTemp = -1;
                            break;
                    }
                    switch (iTemp) {
                        case 0:
                            bf.put((byte) 1);

                            byte[] bytUserData = Helper_String.hexStringToBytes(arrParamDetail[1]);
                            // The U16 length counts bytes, for example "AABB" gives 2. The 3 added
                            // next covers the tag byte plus these two length bytes; the data
                            // length is added once the data is put.
                            bf.put(Helper_Protocol.ReverseIntToU16Bytes(bytUserData.length));
                            iDataLenTemp = iDataLenTemp + 3;

                            bf.put(bytUserData);
                            iDataLenTemp = iDataLenTemp + bytUserData.length;
                            break;
                        case 1:
                            // Tags 2 and 3 are written as the tag byte followed by the raw bytes,
                            // with no length prefix, so their size is not carried in the frame.
                            bf.put((byte) 2);
                            iDataLenTemp = iDataLenTemp + 1;

                            byte[] bytUserAddress = Helper_String.hexStringToBytes(arrParamDetail[1]);
                            bf.put(bytUserAddress);
                            iDataLenTemp = iDataLenTemp + bytUserAddress.length;
                            break;
                        case 2:
                            bf.put((byte) 3);
                            iDataLenTemp = iDataLenTemp + 1;
                            byte[] bytRecvLen = Helper_String.hexStringToBytes(arrParamDetail[1]);
                            bf.put(bytRecvLen);
                            iDataLenTemp = iDataLenTemp + bytRecvLen.length;
                            break;
                    }
                }

            }
            // The count must equal the bytes put into bf, because the copy takes the first
            // iDataLenTemp bytes of the backing array. Content past 256 bytes makes put throw, and
            // the catch only prints the message to standard error.
            this._Data = new byte[iDataLenTemp];
            System.arraycopy(bf.array(), 0, this._Data, 0, this._Data.length);//复制Byte数组

            this._Data_Len = this._Data.length;
        } catch (Exception ex) {
            System.err.println("Frame_0010_14()," + "Error！" + ex.getMessage());
        }
    }

    //endregion

    //region==================属性==================
    /// <summary>
    /// 返回码字典
    /// </summary>
    static public HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        // Each value is the code and its English text joined by "|"; the map is filled once, by an
        // instance initializer of an anonymous HashMap subclass.
        put(0, "0|Success");
        put(1, "1|Antenna port parameter error");
        put(2, "2|Wrong parameter selection");
        put(3, "3|QT Wrong parameter");
        put(4, "4|CRC check error");
        put(5, "5|Power shortage");
        put(6, "6|Password error");
        put(7, "7|Other label errors");
        put(8, "8|Label loss");
        put(9, "9|Reader failed to send instructions");


    }};
    //endregion
}
