/*
 * Builds the request frame for _CW_MID 0x0B under control word group "0001": the constructor
 * parses a pipe-separated string into _Data bytes and sets _Data_Len to match. The bytes go out in
 * field order: two single bytes, a hex payload preceded by its byte count, another byte, then
 * optional tagged items. GetReturnData looks up only the first byte of whatever _Data holds when
 * it is called.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_0B extends BaseFrame {
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|The port parameter is not supported in hardware of reader");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|parameter miss");
    }

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_0B() {

    }

    /// <param name="param">a|b|hex|c[|1,value&2,value]</param>
    public Frame_0001_0B(String param) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x0B;

            ArrayList<Byte> list = new ArrayList<>();

            // The -1 limit keeps empty fields, so "1|2||3" yields four fields with an empty hex
            // part; fewer than four fields appends nothing and leaves _Data empty.
            String[] strData = param.split("[|]", -1);
            if (strData.length >= 4) {
                list.add(Byte.parseByte(strData[0]));
                list.add(Byte.parseByte(strData[1]));

                // hex data, prefixed with its length as U16
                byte[] buffer = Helper_String.hexStringToBytes(strData[2]);
                if (strData[2].equals("")) {
                    buffer = Helper_String.hexStringToBytes("0");
                }
                // The count comes from the converted buffer before the payload is appended, so it
                // always matches the payload's byte count.
                list.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short) buffer.length)));
                list.addAll(Helper_String.BytesToArraylist(buffer));

                list.add(Byte.parseByte(strData[3]));
            }
            if (strData.length == 5) {
                // optional parameters: "id,value" items separated by '&'
                String[] strParams2 = strData[4].split("[&]", -1);

                for (String item2 : strParams2) {
                    String[] strItem2 = item2.split("[,]", -1);
                    // Item id 1 sends a value built by GetReverseU16 from its text and id 2 a
                    // single byte; other ids are skipped, and an item with no comma throws and is
                    // rewrapped below.
                    if ("1".equals(strItem2[0])) {
                        list.add((byte) 0x01);
                        list.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(strItem2[1])));
                    } else if ("2".equals(strItem2[0])) {
                        list.add((byte) 0x02);
                        list.add(Byte.parseByte(strItem2[1]));
                    }
                }
            }

            _Data = Helper_String.ArraylisttoBytes(list);
            _Data_Len = _Data.length;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_0B(),Error！" + ep.getMessage());
        }
    }

    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }

}
