package com.ixsaria.libs.uhf.base;

public class Converter {

    public static final int LITTLE_ENDIAN = 0;
    public static final int BIG_ENDIAN = 1;

    /**
     * 把int转换为byte数组
     *
     * @param n          int值
     * @param endianType 转换的方式
     * @return 返回转换后的byte数组
     */
    public static byte[] getBytes(int n, int endianType) {
        // With LITTLE_ENDIAN the lowest byte is written to b[3]. For example, 0x01020304 gives
        // {01,02,03,04}. The other type gives {04,03,02,01}.
        byte[] b = new byte[4];
        if (endianType == LITTLE_ENDIAN) {
            for (int i = 3; i >= 0; --i) {
                b[i] = new Long(n & 0xFF).byteValue();// 设置各个字节的值
                // Arithmetic shift, so a negative n fills the upper bytes with 0xFF. For example,
                // -1 gives four 0xFF bytes in either order.
                n >>= 8;
            }
        } else {
            for (int i = 0; i < 4; ++i) {
                b[i] = new Long(n & 0xFF).byteValue();
                n >>= 8;
            }
        }

        return b;
    }

    /**
     * 把long转换为byte数组
     *
     * @param n          long值
     * @param endianType 转换的方式
     * @return 返回转换后的byte数组
     */
    public static byte[] getBytes(long n, int endianType) {
        // Eight bytes. With LITTLE_ENDIAN the lowest byte goes to b[7] and the highest to b[0].
        byte[] b = new byte[8];
        if (endianType == LITTLE_ENDIAN) {
            for (int i = 7; i >= 0; --i) {
                b[i] = new Long(n & 0xFF).byteValue();// 设置各个字节的值
                n >>= 8;
            }
        } else {
            for (int i = 0; i < 8; ++i) {
                b[i] = new Long(n & 0xFF).byteValue();
                n >>= 8;
            }
        }

        return b;
    }

    /**
     * 把short转换为byte数组
     *
     * @param n          short值
     * @param endianType 转换的方式
     * @return 返回转换后的byte数组
     */
    public static byte[] getBytes(short n, int endianType) {
        // Two bytes. With LITTLE_ENDIAN the lowest byte goes to b[1], for example 0x0102 gives
        // {01,02}, which byteToShort reads back.
        byte[] b = new byte[2];
        if (endianType == LITTLE_ENDIAN) {
            for (int i = 1; i >= 0; --i) {
                b[i] = new Long(n & 0xFF).byteValue();// 设置各个字节的值
                n >>= 8;
            }
        } else {
            for (int i = 0; i < 2; ++i) {
                b[i] = new Long(n & 0xFF).byteValue();
                n >>= 8;
            }
        }

        return b;
    }

    /**
     * 把byte[]转换为long值
     *
     * @param b      byte[]值
     * @param deType 转换的方式
     * @return 返回转换后的long值
     */
    public static long byteToLong(byte[] b, int deType) {
        // Needs at least 8 bytes in b. With LITTLE_ENDIAN, b[0] is the highest byte.
        // The 0xFFL mask stops sign extension of each byte.
        long x;
        if (deType == LITTLE_ENDIAN) {
            x = (b[0] & 0xFFL) << 56 | (b[1] & 0xFFL) << 48 | (b[2] & 0xFFL) << 40
                    | (b[3] & 0xFFL) << 32 | (b[4] & 0xFFL) << 24 | (b[5] & 0xFFL) << 16
                    | (b[6] & 0xFFL) << 8 | (b[7] & 0xFFL);
        } else {
            x = (b[0] & 0xFFL) | (b[1] & 0xFFL) << 8 | (b[2] & 0xFFL) << 16 | (b[3] & 0xFFL) << 24
                    | (b[4] & 0xFFL) << 32 | (b[5] & 0xFFL) << 40 | (b[6] & 0xFFL) << 48
                    | (b[7] & 0xFFL) << 56;
        }
        return x;
    }

    /**
     * 把byte[]转换为int值
     *
     * @param b      byte[]值
     * @param deType 转换的方式
     * @return 返回转换后的int值
     */
    public static int byteToInt(byte[] b, int deType) {
        // Needs at least 4 bytes. With LITTLE_ENDIAN, b[0] is the highest byte, which reverses
        // getBytes(int, LITTLE_ENDIAN). For example, {01,02,03,04} gives 0x01020304.
        int x;
        if (deType == LITTLE_ENDIAN) {
            x = (b[0] & 0xFF) << 24 | (b[1] & 0xFF) << 16 | (b[2] & 0xFF) << 8 | (b[3] & 0xFF);
        } else {
            x = (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
        }
        return x;
    }

    /**
     * 把byte[]转换为short值
     *
     * @param b      byte[]值
     * @param deType 转换的方式
     * @return 返回转换后的short值
     */
    public static short byteToShort(byte[] b, int deType) {
        // Needs at least 2 bytes. When deType is not LITTLE_ENDIAN, b[0] is the low byte. For
        // example, {02,01} gives 0x0102.
        short x;
        if (deType != LITTLE_ENDIAN) {
            x = (short) ((b[0] & 0xFF) | (b[1] & 0xFF) << 8);
        } else {
            x = (short) ((b[1] & 0xFF) | (b[0] & 0xFF) << 8);
        }
        return x;
    }

}
