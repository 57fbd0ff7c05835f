/*
 * Builds a command with group "0010" and message id 0x50 from antenna|pair count|parameters text,
 * and maps the first reply byte to a code string. Both constructors refill the static
 * DIC_RESPONSE_CODE with the same six entries, so the map holds them only after the first instance
 * is made; later puts just overwrite them. The text constructor appends bytes to a list, turns the
 * list into _Data and sets _Data_Len. ByteToString supports it by rendering bytes as hex digits.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

//  [U8] 天线端口
//  [U8] 参数对数
//  [T] 参数标识与参数对儿
//       参数一：[U8] 参数一标识1；[T␣] 参数一；[U16] 参数起始地址；[U16] 参数长度
//      参数二：[U8] 参数二标识2；[U32] 线程数
//       参数三：[U8] 参数三标识3；[U32] Timeout(ms)
//       参数四：[U8] 参数四标识4；[U8] 参数
//       参数五： [U8] 参数五标识5；[U8] 参数
//       参数六：[U8] 参数六标识6；[U8] 参数
//       参数七：[U8] 参数七标识7；[U8] 参数
//       参数八：[U8] 参数八标识8；[U8] 参数

public class Frame_0010_50 extends BaseFrame {
    //region==================Constructors==================
    /// <summary>
    /// 构造函数
    /// </summary>
    /// <param name="strCmd">命令参数</param>
    public Frame_0010_50(String strCmd) {
        DIC_RESPONSE_CODE.put((byte) 0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x1, "1|The antenna pore parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x2, "2|Select read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x3, "3|TID read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x4, "4|Userdata read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x5, "5|Other parameter error");
        try {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = 0x50;

            ArrayList<Byte> bytBuffer = new ArrayList<Byte>();
            // The -1 limit keeps trailing empty fields, so "1|2|" splits into three fields, the
            // third one empty.
            String[] arrParamTemp = strCmd.split("[|]", -1);

            //天线端口
            bytBuffer.add(Byte.parseByte(arrParamTemp[0]));
            //参数对数
            bytBuffer.add(Byte.parseByte(arrParamTemp[1]));

            String[] arrParams;
            // Parameters are read only with exactly three fields. Fewer than two fields throws,
            // and any RuntimeException is rethrown with the constructor name in its message.
            if (arrParamTemp.length == 3) {
                arrParams = arrParamTemp[2].split("[&]", -1);
                for (String arrParam : arrParams) {
                    String[] arrParamDetail = arrParam.split("[,]", -1);
                    // Only tag 1 gets a length. Tag 2 and every other tag write the tag byte and
                    // the raw bytes in the same way. A tag outside -128..127 makes Byte.parseByte
                    // throw.
                    switch (arrParamDetail[0]) {
                        case "1"://参数一
                            //参数标识
                            bytBuffer.add(Byte.parseByte(arrParamDetail[0]));
                            //数据长度
                            byte[] bEPCStartTemp = Helper_String.GetReverseU16((short) (arrParamDetail[1].length() / 2));
                            // The length is half the hex length, so "AABBCC" gives 3.
                            // GetReverseU16 turns it into bytes, ByteToString renders them as hex,
                            // and the result is placed in front, so a single decode yields the
                            // length bytes followed by AA BB CC.
                            arrParamDetail[1] = ByteToString(bEPCStartTemp) + arrParamDetail[1];
                            //长度和数据
                            bytBuffer.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(arrParamDetail[1])));
                            break;
                        case "2"://参数二：线程数
                            //参数标识
                            bytBuffer.add(Byte.parseByte(arrParamDetail[0]));
                            bytBuffer.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(arrParamDetail[1])));
                            break;
                        default://三-八
                            //参数标识
                            bytBuffer.add(Byte.parseByte(arrParamDetail[0]));
                            bytBuffer.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(arrParamDetail[1])));
                            break;
                    }
                }
            }
            this._Data = Helper_String.ArraylisttoBytes(bytBuffer);

            this._Data_Len = this._Data.length;
        } catch (RuntimeException ex) {

            throw (new RuntimeException("Frame_0010_50()," + "Error！" + ex.getMessage()));
        }
    }

    //endregion

    //region==================属性==================
    /// <summary>
    /// 返回码字典
    /// </summary>
    static public HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    /**
     * 构造函数，添加返回码
     **/
    public Frame_0010_50() {
        DIC_RESPONSE_CODE.put((byte) 0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x1, "1|The antenna pore parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x2, "2|Select read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x3, "3|TID read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x4, "4|Userdata read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x5, "5|Other parameter error");

    }
    //endregion

    //region==================Methods==================
    /// <summary>
    /// 返回码解释
    /// </summary>
    @Override
    public String GetReturnData() {
        // The keys are Byte, so the signed first byte is boxed and matched directly; a code with
        // no entry returns null.
        return (DIC_RESPONSE_CODE.get(this._Data[0]));
    }

    /**
     * Each byte becomes two uppercase hex digits. %X on a negative byte adds 256, so -1 gives
     * "FF". An empty array gives "".
     */
    public static String ByteToString(byte[] bt) {
        String str = "";
        for (int i = 0; i < bt.length; i++) {
            str = str + String.format("%02X", bt[i]);
        }

        return str;
    }
    //endregion
}
