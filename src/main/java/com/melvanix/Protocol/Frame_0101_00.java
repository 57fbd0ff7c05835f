/*
 * Builds the work-mode setup frame, with _CW_8_11 "0101" and _CW_MID 0x00, and maps the one-byte
 * reply to a status text. The string constructor parses pipe-separated fields, with an optional
 * third field that lists flagged frequency entries. The two-byte constructor writes power and port
 * directly. The byte-array constructor passes its bytes to BaseFrame.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 工作方式设置
/// </summary>
public class Frame_0101_00 extends BaseFrame {
    /**
     * 空构造函数
     */
    public Frame_0101_00() {
    }

    /**
     * Response code from 0x00
     * 0x00：OK
     * 0x01，The frequency parameter is not supported in reader hardware
     * 0x02，The  port parameter is not supported in reader hardware
     * 0x03，PLL lock failure
     * 0x04，Other error
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x00, "0|OK");
        put(0x01, "1|The frequency parameter is not supported in reader hardware");
        put(0x02, "2|The port parameter is not supported in reader hardware");
        put(0x03, "3|PLL lock failure");
        put(0x04, "4|Other error");
    }};

    /**
     * @param bt 传进来的Frame获取Data
     */
    public Frame_0101_00(byte[] bt) {
        super(bt);
    }

    /**
     * 读写器配置
     * 应用程序启动，开启相应功能等...
     */

    public Frame_0101_00(String eCmdVal) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = (byte) 0x00;
            // Expected shape is a|b or a|b|flag,hex&flag,hex; the pipe is escaped because split
            // takes a regex.
            String[] arr_eCmdVal = eCmdVal.split("\\|");

            ArrayList<Byte> bytearr = new ArrayList<Byte>();
            // The first field may run to 255: a value above 127 is shifted into signed range, so
            // 200 becomes -56, the byte 0xC8. The second field must already fit -128 to 127.
            if (Integer.parseInt(arr_eCmdVal[0]) > 127) {
                bytearr.add((byte) (Integer.parseInt(arr_eCmdVal[0]) - 256));
            } else {
                bytearr.add(Byte.parseByte(arr_eCmdVal[0]));
            }
            bytearr.add(Byte.parseByte(arr_eCmdVal[1]));
            // Only exactly three fields read the frequency list; with two fields, just the first
            // two bytes are sent.
            if (arr_eCmdVal.length == 3) {
                String[] FrequencyValues = arr_eCmdVal[2].split("&");

                for (String item :
                        FrequencyValues) {
                    String[] temp = item.split(",");
                    // 只写入标记为 1 的参数
                    if (temp[0].equals("1")) {
                        // Because only flag "1" passes, the byte written here is always 1,
                        // followed by that entry's hex bytes; for example, a|b|1,0A&0,0B sends a,
                        // b, 1 and the bytes of 0A.
                        bytearr.add(Byte.parseByte(temp[0]));
                        bytearr.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(temp[1])));
                    }
                }
            }
            _Data = Helper_String.ArraylisttoBytes(bytearr);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            // The error is wrapped and rethrown, so no frame is built from a bad command string.
            throw new IllegalArgumentException("Frame_0101_00()," + "Error！" + ex.getMessage(), ex);
        }
    }

    public Frame_0101_00(byte outPower, byte outPort) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = (byte) 0x00;

            ByteBuffer buff = ByteBuffer.allocate(1 * 256);
            buff.put(outPower);
            buff.put(outPort);
            _Data = new byte[2];
            System.arraycopy(buff.array(), 0, _Data, 0, _Data.length);
            _Data_Len = (byte) (_Data.length);

        } catch (Exception ex) {
            // Errors in this constructor are only logged, unlike the string constructor, which
            // rethrows.
            MyLog.P("Debug", "Frame_0010_01()," + "Error！" + ex.getMessage());
        }
    }

    /**
     * frame解析之后的内容返回
     */
    @Override
    public String GetReturnData() {
        byte code = _Data[0];
        return DIC_RESPONSE_CODE.get((int)code);
    }
}
