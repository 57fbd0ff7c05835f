/*
 * Builds the request that writes data to a tag and interprets the reply. The data constructor sets
 * ControlWord _CW_8_11 to "0010" and _CW_MID to 0xA0, then packs the write bytes and the address
 * bytes into _Data. GetReturnData reads a reply's _Data as raw bytes text or as one status code.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

/// <summary>
/// 写标签数据
/// </summary>
public class Frame_0010_A0 extends BaseFrame {

    public Frame_0010_A0() {

    }

    /**
     * {0:success, 1:Module busy, 2:parameter error, 3:other errors}
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x00, "0|Read the success");
        put(0x01, "1|Module busy");
        put(0x02, "2|Parameter error");
        put(0x03, "3|Other errors");
    }};

    /**
     * new Frame(writedata,address)
     *
     * @param writedata 写标签的数据，hex字符串形式
     * @param address   开始单元地址，word为单位
     */
    public Frame_0010_A0(String writedata, String address) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte) 0xA0;
            ByteBuffer buff0 = ByteBuffer.allocate(1 * 256);

            // Write bytes come before address bytes; more than 256 bytes in all overflows buff0
            // and surfaces as the RuntimeException below.
            buff0.put(Helper_String.hexStringToBytes(writedata));
            buff0.put(Helper_String.hexStringToBytes(address));
            _Data = new byte[buff0.position()];

            System.arraycopy(buff0.array(), 0, _Data, 0, _Data.length);
            _Data_Len = (byte) (_Data.length);
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_A0()," + "Error！" + ex.getMessage());
        }
    }

    /**
     * <summary>
     * frame解析之后的内容返回
     * </summary>
     */
    @Override
    public String GetReturnData() {
        // A single-byte reply is a status code; a code outside 0 to 3 yields null from the map.
        if(_Data.length >1)
            return Helper_String.Bytes2String(_Data);
        else{
            byte code = _Data[0];
            return DIC_RESPONSE_CODE.get((int)code);
        }
    }
}
