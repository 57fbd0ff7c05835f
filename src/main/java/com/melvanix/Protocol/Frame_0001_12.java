/*
 * Builds the _CW_MID 0x12 frame carrying one int as four big-endian bytes and decodes the first
 * four reply bytes back into an int string. GetReverseS32 (IntToBytes then ArrayReverse) encodes
 * and GetS32ByBytes (copy then ByteArrayToInt) decodes, so decoding an encoded value at offset 0
 * returns it unchanged.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0001_12 extends BaseFrame {

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_12() {

    }

    public Frame_0001_12(int speed) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x12;

            ArrayList<Byte> list = new ArrayList<>();

            list.addAll(Helper_String.BytesToArraylist(GetReverseS32(speed)));
            _Data = Helper_String.ArraylisttoBytes(list);
            _Data_Len = _Data.length;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_12(),Error！" + ep.getMessage());
        }
    }

    //region byte和int互转

    /// <summary>
    /// 网络字节序反转并转换成int32
    /// </summary>
    /// <param name="buffer">数据缓存区</param>
    /// <param name="offset">数据偏移值</param>
    public static int GetS32ByBytes(byte[] buffer, int offset) {
        try {
            byte[] b = new byte[4];
            // Fewer than offset+4 bytes make arraycopy throw; the catch replaces that with a
            // RuntimeException carrying a fixed message and no cause.
            System.arraycopy(buffer, offset, b, 0, 4);
            return ByteArrayToInt(b);
        } catch (Exception ep) {
            throw new RuntimeException("网络字节序转换成Int32异常！");
        }
    }


    /// <summary>
    /// byte数组（大端）转换成int
    /// </summary>
    public static int ByteArrayToInt(byte[] b) {
        // b[0] is most significant and each byte is masked with 0xFF to stop sign extension: 00 00
        // 01 F4 gives 500, FF FF FF FF gives -1.
        return b[3] & 0xFF |
                (b[2] & 0xFF) << 8 |
                (b[1] & 0xFF) << 16 |
                (b[0] & 0xFF) << 24;
    }



    /// <summary>
    /// 高底位反转并转换成byte[]
    /// </summary>
    public static byte[] GetReverseS32(int value) {
        return ArrayReverse(IntToBytes(value));
    }

    public static byte[] IntToBytes(int kk) {
        byte[] b = new byte[4];
        b[0] = (byte) (kk & 0xff);
        b[1] = (byte) ((kk & 0xff00) >> 8);
        b[2] = (byte) ((kk & 0xff0000) >> 16);
        b[3] = (byte) ((kk & 0xff000000) >> 24);
        return b;
    }

    /// <summary>
    /// 字节数组反转
    /// </summary>
    public static byte[] ArrayReverse(byte[] b) {
        byte[] bd = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            bd[i] = b[b.length - i - 1];
        }
        return bd;
    }
    //endregion


    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        String st = "";
        // Only the first four bytes are read; any extra bytes are ignored.
        st += GetS32ByBytes(_Data, 0);
        return st;
    }
}
