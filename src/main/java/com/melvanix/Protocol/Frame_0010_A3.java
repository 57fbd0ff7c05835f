/*
 * Builds the request that sets transmit power, with _CW_8_11 "0010" and _CW_MID 0xA3, and reads
 * the reply's first byte as a status code. The constructor writes the power byte. When btmode is
 * not empty, it adds a flag byte 1 and the mode byte, so _Data is 1 or 3 bytes long.
 */
package com.melvanix.Protocol;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_A3 extends BaseFrame {

    /// <summary>
    ///     空构造函数
    /// </summary>
    public Frame_0010_A3() {
    }

    /**
     * {0:success, 1:Module busy, 2:parameter error, 3:other errors}
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x00, "0|Success");
        put(0x01, "1|Module busy");
        put(0x02, "2|Parameter error");
        put(0x03, "3|Other errors");
    }

};

    /**
     * @param btpower 发射功率
     */
    public Frame_0010_A3(String btpower, String btmode) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte) 0xA3;
            ByteBuffer buff0 = ByteBuffer.allocate(1 * 256);
            // btpower and btmode are decimal text parsed to signed bytes; text outside -128 to 127
            // throws and is rewrapped below.
            buff0.put(Byte.parseByte(btpower));

            int temp_len = 1;
            if (!"".equals(btmode)) {
                buff0.put((byte) 1);
                buff0.put(Byte.parseByte(btmode));
                temp_len = temp_len + 2;
            }

            _Data = new byte[temp_len];
            System.arraycopy(buff0.array(), 0, _Data, 0, _Data.length);
            _Data_Len = (byte) (_Data.length);
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_A3()," + "Error！" + ex.getMessage());
        }
    }

    /**
     * <summary>
     * frame解析之后的内容返回
     * </summary>
     */
    @Override
    public String GetReturnData() {
        // Unlike the A0 to A2 frames, this reply is always read as a status code; an unmapped code
        // gives null.
        byte code = _Data[0];
        return DIC_RESPONSE_CODE.get((int)code);
    }
}
