package com.melvanix.Protocol;

/**
 * Reads back the two int32 values written by command 0x10.
 */
public class Frame_0001_11 extends BaseFrame {

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_11() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x11;
            _Data_Len = 0;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_10(),Error！" + ep.getMessage());
        }
    }

    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {

        // two int32 values; the second is divided by 1000
        return String.format("%s.%s", GetS32ByBytes(_Data, 0), GetS32ByBytes(_Data, 4) / 1000);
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
            System.arraycopy(buffer, offset, b, 0, 4);
            return ByteArrayToInt(b);
        } catch (Exception ep) {
            // A short buffer or bad offset surfaces as this RuntimeException, not as the
            // underlying exception.
            throw new RuntimeException("网络字节序转换成Int32异常！");
        }
    }


    /// <summary>
    /// byte数组（大端）转换成int
    /// </summary>
    public static int ByteArrayToInt(byte[] b) {
        // Masking each byte with 0xFF stops sign extension: bytes FF 00 00 01 give -16777215.
        return b[3] & 0xFF |
                (b[2] & 0xFF) << 8 |
                (b[1] & 0xFF) << 16 |
                (b[0] & 0xFF) << 24;
    }
    //endregion
}
