/*
 * Static helpers for device packets: a table-driven 16-bit CRC, plus hex, decimal and big-endian
 * conversions between bytes, ints, longs and strings. The static block fills a 256-entry lookup
 * table once at class load. Every CRC method shares that table, starts from 0xFFFF and skips index
 * 0 of its input. Chk_CRC validates a received frame by recomputing it through Cal_CRC16 and
 * comparing the result with the frame's last two entries. Range-checked converters throw
 * AsDeviceException with code 2 on bad arguments, while the unchecked ones let Java's index
 * exceptions surface.
 */
package com.garmetra.sdevice;

public class AsDeviceLib {
    /**
     * Indexed by the high byte of the running CRC xor the next input byte; entry 0 is never
     * assigned and stays 0.
     */
    private static int crc16tab[] = new int[0x100];

    static {
        crc16tab[0x01] = 0x1021;

        crc16tab[0x02] = 0x2042;

        crc16tab[0x03] = 0x3063;

        crc16tab[0x04] = 0x4084;

        crc16tab[0x05] = 0x50A5;

        crc16tab[0x06] = 0x60C6;

        crc16tab[0x07] = 0x70E7;

        crc16tab[0x08] = 0x8108;

        crc16tab[0x09] = 0x9129;

        crc16tab[0x0A] = 0xA14A;

        crc16tab[0x0B] = 0xB16B;

        crc16tab[0x0C] = 0xC18C;

        crc16tab[0x0D] = 0xD1AD;

        crc16tab[0x0E] = 0xE1CE;

        crc16tab[0x0F] = 0xF1EF;

        crc16tab[0x10] = 0x1231;

        crc16tab[0x11] = 0x0210;

        crc16tab[0x12] = 0x3273;

        crc16tab[0x13] = 0x2252;

        crc16tab[0x14] = 0x52B5;

        crc16tab[0x15] = 0x4294;

        crc16tab[0x16] = 0x72F7;

        crc16tab[0x17] = 0x62D6;

        crc16tab[0x18] = 0x9339;

        crc16tab[0x19] = 0x8318;

        crc16tab[0x1A] = 0xB37B;

        crc16tab[0x1B] = 0xA35A;

        crc16tab[0x1C] = 0xD3BD;

        crc16tab[0x1D] = 0xC39C;

        crc16tab[0x1E] = 0xF3FF;

        crc16tab[0x1F] = 0xE3DE;

        crc16tab[0x20] = 0x2462;

        crc16tab[0x21] = 0x3443;

        crc16tab[0x22] = 0x0420;

        crc16tab[0x23] = 0x1401;

        crc16tab[0x24] = 0x64E6;

        crc16tab[0x25] = 0x74C7;

        crc16tab[0x26] = 0x44A4;

        crc16tab[0x27] = 0x5485;

        crc16tab[0x28] = 0xA56A;

        crc16tab[0x29] = 0xB54B;

        crc16tab[0x2A] = 0x8528;

        crc16tab[0x2B] = 0x9509;

        crc16tab[0x2C] = 0xE5EE;

        crc16tab[0x2D] = 0xF5CF;

        crc16tab[0x2E] = 0xC5AC;

        crc16tab[0x2F] = 0xD58D;

        crc16tab[0x30] = 0x3653;

        crc16tab[0x31] = 0x2672;

        crc16tab[0x32] = 0x1611;

        crc16tab[0x33] = 0x0630;

        crc16tab[0x34] = 0x76D7;

        crc16tab[0x35] = 0x66F6;

        crc16tab[0x36] = 0x5695;

        crc16tab[0x37] = 0x46B4;

        crc16tab[0x38] = 0xB75B;

        crc16tab[0x39] = 0xA77A;

        crc16tab[0x3A] = 0x9719;

        crc16tab[0x3B] = 0x8738;

        crc16tab[0x3C] = 0xF7DF;

        crc16tab[0x3D] = 0xE7FE;

        crc16tab[0x3E] = 0xD79D;

        crc16tab[0x3F] = 0xC7BC;

        crc16tab[0x40] = 0x48C4;

        crc16tab[0x41] = 0x58E5;

        crc16tab[0x42] = 0x6886;

        crc16tab[0x43] = 0x78A7;

        crc16tab[0x44] = 0x0840;

        crc16tab[0x45] = 0x1861;

        crc16tab[0x46] = 0x2802;

        crc16tab[0x47] = 0x3823;

        crc16tab[0x48] = 0xC9CC;

        crc16tab[0x49] = 0xD9ED;

        crc16tab[0x4A] = 0xE98E;

        crc16tab[0x4B] = 0xF9AF;

        crc16tab[0x4C] = 0x8948;

        crc16tab[0x4D] = 0x9969;

        crc16tab[0x4E] = 0xA90A;

        crc16tab[0x4F] = 0xB92B;

        crc16tab[0x50] = 0x5AF5;

        crc16tab[0x51] = 0x4AD4;

        crc16tab[0x52] = 0x7AB7;

        crc16tab[0x53] = 0x6A96;

        crc16tab[0x54] = 0x1A71;

        crc16tab[0x55] = 0x0A50;

        crc16tab[0x56] = 0x3A33;

        crc16tab[0x57] = 0x2A12;

        crc16tab[0x58] = 0xDBFD;

        crc16tab[0x59] = 0xCBDC;

        crc16tab[0x5A] = 0xFBBF;

        crc16tab[0x5B] = 0xEB9E;

        crc16tab[0x5C] = 0x9B79;

        crc16tab[0x5D] = 0x8B58;

        crc16tab[0x5E] = 0xBB3B;

        crc16tab[0x5F] = 0xAB1A;

        crc16tab[0x60] = 0x6CA6;

        crc16tab[0x61] = 0x7C87;

        crc16tab[0x62] = 0x4CE4;

        crc16tab[0x63] = 0x5CC5;

        crc16tab[0x64] = 0x2C22;

        crc16tab[0x65] = 0x3C03;

        crc16tab[0x66] = 0x0C60;

        crc16tab[0x67] = 0x1C41;

        crc16tab[0x68] = 0xEDAE;

        crc16tab[0x69] = 0xFD8F;

        crc16tab[0x6A] = 0xCDEC;

        crc16tab[0x6B] = 0xDDCD;

        crc16tab[0x6C] = 0xAD2A;

        crc16tab[0x6D] = 0xBD0B;

        crc16tab[0x6E] = 0x8D68;

        crc16tab[0x6F] = 0x9D49;

        crc16tab[0x70] = 0x7E97;

        crc16tab[0x71] = 0x6EB6;

        crc16tab[0x72] = 0x5ED5;

        crc16tab[0x73] = 0x4EF4;

        crc16tab[0x74] = 0x3E13;

        crc16tab[0x75] = 0x2E32;

        crc16tab[0x76] = 0x1E51;

        crc16tab[0x77] = 0x0E70;

        crc16tab[0x78] = 0xFF9F;

        crc16tab[0x79] = 0xEFBE;

        crc16tab[0x7A] = 0xDFDD;

        crc16tab[0x7B] = 0xCFFC;

        crc16tab[0x7C] = 0xBF1B;

        crc16tab[0x7D] = 0xAF3A;

        crc16tab[0x7E] = 0x9F59;

        crc16tab[0x7F] = 0x8F78;

        crc16tab[0x80] = 0x9188;

        crc16tab[0x81] = 0x81A9;

        crc16tab[0x82] = 0xB1CA;

        crc16tab[0x83] = 0xA1EB;

        crc16tab[0x84] = 0xD10C;

        crc16tab[0x85] = 0xC12D;

        crc16tab[0x86] = 0xF14E;

        crc16tab[0x87] = 0xE16F;

        crc16tab[0x88] = 0x1080;

        crc16tab[0x89] = 0x00A1;

        crc16tab[0x8A] = 0x30C2;

        crc16tab[0x8B] = 0x20E3;

        crc16tab[0x8C] = 0x5004;

        crc16tab[0x8D] = 0x4025;

        crc16tab[0x8E] = 0x7046;

        crc16tab[0x8F] = 0x6067;

        crc16tab[0x90] = 0x83B9;

        crc16tab[0x91] = 0x9398;

        crc16tab[0x92] = 0xA3FB;

        crc16tab[0x93] = 0xB3DA;

        crc16tab[0x94] = 0xC33D;

        crc16tab[0x95] = 0xD31C;

        crc16tab[0x96] = 0xE37F;

        crc16tab[0x97] = 0xF35E;

        crc16tab[0x98] = 0x02B1;

        crc16tab[0x99] = 0x1290;

        crc16tab[0x9A] = 0x22F3;

        crc16tab[0x9B] = 0x32D2;

        crc16tab[0x9C] = 0x4235;

        crc16tab[0x9D] = 0x5214;

        crc16tab[0x9E] = 0x6277;

        crc16tab[0x9F] = 0x7256;

        crc16tab[0xA0] = 0xB5EA;

        crc16tab[0xA1] = 0xA5CB;

        crc16tab[0xA2] = 0x95A8;

        crc16tab[0xA3] = 0x8589;

        crc16tab[0xA4] = 0xF56E;

        crc16tab[0xA5] = 0xE54F;

        crc16tab[0xA6] = 0xD52C;

        crc16tab[0xA7] = 0xC50D;

        crc16tab[0xA8] = 0x34E2;

        crc16tab[0xA9] = 0x24C3;

        crc16tab[0xAA] = 0x14A0;

        crc16tab[0xAB] = 0x0481;

        crc16tab[0xAC] = 0x7466;

        crc16tab[0xAD] = 0x6447;

        crc16tab[0xAE] = 0x5424;

        crc16tab[0xAF] = 0x4405;

        crc16tab[0xB0] = 0xA7DB;

        crc16tab[0xB1] = 0xB7FA;

        crc16tab[0xB2] = 0x8799;

        crc16tab[0xB3] = 0x97B8;

        crc16tab[0xB4] = 0xE75F;

        crc16tab[0xB5] = 0xF77E;

        crc16tab[0xB6] = 0xC71D;

        crc16tab[0xB7] = 0xD73C;

        crc16tab[0xB8] = 0x26D3;

        crc16tab[0xB9] = 0x36F2;

        crc16tab[0xBA] = 0x0691;

        crc16tab[0xBB] = 0x16B0;

        crc16tab[0xBC] = 0x6657;

        crc16tab[0xBD] = 0x7676;

        crc16tab[0xBE] = 0x4615;

        crc16tab[0xBF] = 0x5634;

        crc16tab[0xC0] = 0xD94C;

        crc16tab[0xC1] = 0xC96D;

        crc16tab[0xC2] = 0xF90E;

        crc16tab[0xC3] = 0xE92F;

        crc16tab[0xC4] = 0x99C8;

        crc16tab[0xC5] = 0x89E9;

        crc16tab[0xC6] = 0xB98A;

        crc16tab[0xC7] = 0xA9AB;

        crc16tab[0xC8] = 0x5844;

        crc16tab[0xC9] = 0x4865;

        crc16tab[0xCA] = 0x7806;

        crc16tab[0xCB] = 0x6827;

        crc16tab[0xCC] = 0x18C0;

        crc16tab[0xCD] = 0x08E1;

        crc16tab[0xCE] = 0x3882;

        crc16tab[0xCF] = 0x28A3;

        crc16tab[0xD0] = 0xCB7D;

        crc16tab[0xD1] = 0xDB5C;

        crc16tab[0xD2] = 0xEB3F;

        crc16tab[0xD3] = 0xFB1E;

        crc16tab[0xD4] = 0x8BF9;

        crc16tab[0xD5] = 0x9BD8;

        crc16tab[0xD6] = 0xABBB;

        crc16tab[0xD7] = 0xBB9A;

        crc16tab[0xD8] = 0x4A75;

        crc16tab[0xD9] = 0x5A54;

        crc16tab[0xDA] = 0x6A37;

        crc16tab[0xDB] = 0x7A16;

        crc16tab[0xDC] = 0x0AF1;

        crc16tab[0xDD] = 0x1AD0;

        crc16tab[0xDE] = 0x2AB3;

        crc16tab[0xDF] = 0x3A92;

        crc16tab[0xE0] = 0xFD2E;

        crc16tab[0xE1] = 0xED0F;

        crc16tab[0xE2] = 0xDD6C;

        crc16tab[0xE3] = 0xCD4D;

        crc16tab[0xE4] = 0xBDAA;

        crc16tab[0xE5] = 0xAD8B;

        crc16tab[0xE6] = 0x9DE8;

        crc16tab[0xE7] = 0x8DC9;

        crc16tab[0xE8] = 0x7C26;

        crc16tab[0xE9] = 0x6C07;

        crc16tab[0xEA] = 0x5C64;

        crc16tab[0xEB] = 0x4C45;

        crc16tab[0xEC] = 0x3CA2;

        crc16tab[0xED] = 0x2C83;

        crc16tab[0xEE] = 0x1CE0;

        crc16tab[0xEF] = 0x0CC1;

        crc16tab[0xF0] = 0xEF1F;

        crc16tab[0xF1] = 0xFF3E;

        crc16tab[0xF2] = 0xCF5D;

        crc16tab[0xF3] = 0xDF7C;

        crc16tab[0xF4] = 0xAF9B;

        crc16tab[0xF5] = 0xBFBA;

        crc16tab[0xF6] = 0x8FD9;

        crc16tab[0xF7] = 0x9FF8;

        crc16tab[0xF8] = 0x6E17;

        crc16tab[0xF9] = 0x7E36;

        crc16tab[0xFA] = 0x4E55;

        crc16tab[0xFB] = 0x5E74;

        crc16tab[0xFC] = 0x2E93;

        crc16tab[0xFD] = 0x3EB2;

        crc16tab[0xFE] = 0x0ED1;

        crc16tab[0xFF] = 0x1EF0;
    }

    /**
     * Runs over packet.packet indices 1 through payload_len + 5 inclusive, so payload_len 3 covers
     * indices 1 to 8. Sign extension of the byte does no harm because the index is masked to 8
     * bits, and crc is cut to 16 bits on every step.
     */
    public static int calculateCRC(AsDevicePacket packet) {

        int crc = 0xFFFF;

        for (int n = 1; n <= packet.payload_len + 5; n++) {
            crc = crc16tab[((crc >> 8) ^ packet.packet[n]) & 0x00FF]
                    ^ (crc << 8);
            crc &= 0xFFFF;
        }
        return crc;

    }

    /**
     * Covers every byte from index 1 to the end, so any trailing CRC bytes already in the array
     * are included in the sum. An array of length 0 or 1 returns 0xFFFF.
     */
    public static int calculateCRC(byte[] data) {

        int crc = 0xFFFF;

        for (int m = 1; m < data.length; m++) {
            int n = ((crc >> 8) ^ data[m]) & 0x00FF;
            int r = crc << 8;
            crc = (r ^ crc16tab[n]) & 0xFFFF;
        }
        return crc;

    }

    /**
     * Treats the last two entries as the expected CRC, high byte first, and recomputes over
     * indices 1 to length - 3. For example, a 10-entry frame sums indices 1 to 7 and compares the
     * result with (p[8] << 8) + p[9]. With fewer than two entries it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean Chk_CRC(int[] input_packet) {

        int last = input_packet.length;
        int expectedCRC = 0;
        expectedCRC = ((input_packet[last - 2] << 8) & 0xFF00);
        expectedCRC += (input_packet[last - 1] & 0x00FF);
        int crc = Cal_CRC16(input_packet, last - 2);
        if (crc == expectedCRC) {
            return true;
        }
        return false;
    }

    /**
     * Masks to 16 bits only after the loop, yet the result matches masking on every step. Each
     * step's low 16 bits depend only on bits 0 to 15 of the previous value, and the table index
     * uses only bits 8 to 15.
     */
    public static int Cal_CRC16(int input_packet[], int packet_len) {
        int crc = 0xFFFF;
        for (int m = 1; m < packet_len; m++) {
            int n = ((crc >> 8) ^ input_packet[m]) & 0x00FF;
            int r = crc << 8;
            crc = r ^ crc16tab[n];
        }
        crc &= 0xFFFF;
        return crc;
    }

    /**
     * Appends each byte's unsigned decimal value with no separator, so {0x01, 0xFF} gives "1255"
     * and the result cannot be split back reliably.
     */
    public static String convertByteArrayToDecString(byte[] Block, int pos,
                                                     int size) {
        String str = "";
        for (int j = pos; j < (pos + size); j++) {
            String substr = Integer.toString(covertUbytetoInt(Block[j]));
            str = str + substr;
        }

        return str;
    }

    /**
     * Writes two lower-case hex digits per byte, zero-padded below 0x10: {0x0A, 0xFF} gives
     * "0aff".
     */
    public static String convertByteArrayToString(byte[] Block, int pos,
                                                  int size) {
        String str = "";
        int value;
        for (int j = pos; j < (pos + size); j++) {
            value = covertUbytetoInt(Block[j]);
            String substr = Integer.toHexString(value);
            if (value <= 0x0f) {
                str = str + "0" + substr;
            } else {
                str = str + substr;
            }
        }
        return str;
    }

    /**
     * Same as the hex form but with a single space between bytes and none after the last: {0x0A,
     * 0xFF} gives "0a ff".
     */
    public static String convertByteArrayToSpaceString(byte[] Block, int pos,
                                                       int size) {
        String str = "";
        int value;
        for (int j = pos; j < (pos + size); j++) {
            value = covertUbytetoInt(Block[j]);
            String substr = Integer.toHexString(value);
            if (value <= 0x0f)
                str = str + "0" + substr;
            else
                str = str + substr;

            if (j < (pos + size - 1))
                str = str + " ";
        }
        return str;
    }

    /**
     * Adding 0x100 forces three hex digits, and substring(1) drops the leading 1, leaving two
     * upper-case digits per entry: 0x0A becomes "10a" and then "0A". Only the low 8 bits of each
     * int are used.
     */
    public static String int2str(int[] EPC) {
        StringBuffer str = new StringBuffer();
        for (int j = 0; j < EPC.length; j++) {
            String section = Integer.toHexString((EPC[j] & 0xFF) + 0x100);
            str.append(section.substring(1).toUpperCase());
        }
        return str.toString();

    }

    /**
     * Keeps the low 8 bits of each int, so 0x1FF becomes (byte) 0xFF, which is -1.
     */
    public static byte[] int2byteArray(int[] input) {
        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            output[i] = (byte) (0x00FF & input[i]);
        }
        return output;
    }

    /**
     * Uses the same +0x100 padding for one byte: (byte) 0x05 gives "05".
     */
    public static String byte2string(byte Byte) {
        String str = new String(Integer.toHexString((Byte & 0xFF) + 0x100)
                .substring(1).toUpperCase());
        return str;
    }

    /**
     * Upper-case, whole-array counterpart of convertByteArrayToString, using the padding from
     * int2str.
     */
    public static String byte2str(byte[] EPC) {
        StringBuilder str = new StringBuilder();
        for (int j = 0; j < EPC.length; j++) {
            String section = Integer.toHexString((EPC[j] & 0xFF) + 0x100);
            str.append(section.substring(1).toUpperCase());
        }

        return str.toString();
    }

    /**
     * Emits bytes from last to first, so {0x12, 0x34} gives "3412".
     */
    public static String reverseByte2str(byte[] EPC) {
        StringBuilder str = new StringBuilder();
        for (int j = EPC.length - 1; j >= 0; j--) {
            String section = Integer.toHexString((EPC[j] & 0xFF) + 0x100);
            str.append(section.substring(1).toUpperCase());
        }
        return str.toString();
    }

    /**
     * Parses consecutive hex-digit pairs in either case: "0AFF" gives {0x0A, (byte) 0xFF}. An
     * odd-length string throws StringIndexOutOfBoundsException on its last digit, and a non-hex
     * character throws NumberFormatException.
     */
    public static byte[] convertStringToByteArray(String str) {
        int len = str.length();
        int tmp = 0;
        byte[] retBlock = new byte[len / 2];
        for (int j = 0; j < len; j = j + 2) {
            tmp = (Integer.parseInt(str.substring(j, j + 1), 16) << 4)
                    + (Integer.parseInt(str.substring(j + 1, j + 2), 16));
            retBlock[j / 2] = (byte) (0x00ff & tmp);
        }
        return retBlock;
    }

    /**
     * Reads three-character groups and parses the first two characters of each as hex, ignoring
     * the third. So "0a ff" (length 5) gives (5 + 1) / 3 = 2 bytes, and the separator character is
     * never checked.
     */
    public static byte[] convertSpaceStringToByteArray(String str) {
        int len = str.length();
        int tmp = 0;
        byte[] retBlock = new byte[(len + 1) / 3];
        for (int j = 0; j < len; j = j + 3) {
            tmp = (Integer.parseInt(str.substring(j, j + 1), 16) << 4)
                    + (Integer.parseInt(str.substring(j + 1, j + 2), 16));
            retBlock[j / 3] = (byte) (0x00ff & tmp);
        }
        return retBlock;
    }

    /**
     * Copies payload_len bytes starting at packet index 5 into chars one-to-one. A byte above 0x7F
     * is sign-extended, so (byte) 0xE9 becomes char 0xFFE9 rather than 0x00E9.
     */
    public static String payloadToString(AsDevicePacket packet) {
        char[] block = new char[packet.payload_len];
        char tmp;
        for (int j = 0; j < packet.payload_len; j++) {
            tmp = (char) packet.packet[j + 5];
            block[j] = tmp;
        }
        return new String(block);

    }

    /**
     * Builds a mask of size one-bits, shifts it to pos and returns the selected field shifted
     * down. For example, value 0xABCD with pos 4 and size 8 gives mask 0xFF0 and result 0xBC. size
     * must be 1 to 31 and pos 0 to 31, otherwise code 2 is thrown. When pos + size exceeds 32, the
     * mask's upper bits are shifted out.
     */
    public static int getPartialBits(int value, int pos, int size) throws AsDeviceException {
        int mask = 1;

        if (size <= 0 || size >= 32 || pos < 0 || pos >= 32)
            throw new AsDeviceException("invalid argument",
                    (byte) 2);

        for (int j = 0; j < size - 1; j++)
            mask = (mask << 1) + 1;
        mask = mask << pos;
        return (value & mask) >>> pos;
    }

    /**
     * Big-endian: each of the first length - 1 bytes is added as unsigned and shifted left 8, then
     * the last byte is added, so {0x01, 0x02} gives 258. Length 8 with a first byte of 0x80 or
     * more yields a negative long.
     */
    public static long convertByteArrayToLong(byte[] value, int offset,
                                              int length) throws AsDeviceException {
        long rc_value = 0;
        if (length <= 0 || length > 8 || offset < 0
                || value.length < offset + length)
            throw new AsDeviceException("invalid argument",
                    (byte) 2);
        for (int j = 0; j < length - 1; j++)
            rc_value = (rc_value + covertUbytetoInt(value[offset + j])) << 8;
        rc_value = rc_value + covertUbytetoInt(value[offset + length - 1]);

        return rc_value;
    }

    /**
     * Same big-endian build limited to 4 bytes; a 4-byte input whose first byte is 0x80 or above
     * gives a negative int.
     */
    public static int convertByteArrayToInt(byte[] value, int offset, int length)
            throws AsDeviceException {
        int rc_value = 0;
        if (length <= 0 || length > 4 || offset < 0
                || value.length < offset + length)
            throw new AsDeviceException("invalid argument",
                    (byte) 2);
        for (int j = 0; j < length - 1; j++)
            rc_value = (rc_value + covertUbytetoInt(value[offset + j])) << 8;
        rc_value = rc_value + covertUbytetoInt(value[offset + length - 1]);

        return rc_value;

    }

    /**
     * Writes from the last position backwards, low byte first, so the output is big-endian; 0x1234
     * with length 1 keeps only 0x34. Negative values are rejected with code 2.
     */
    public static void convertLongToByteArray(long rc_value, byte[] value,
                                              int offset, int length) throws AsDeviceException {
        if (length <= 0 || length > 8 || rc_value < 0 || offset < 0
                || value.length < offset + length)
            throw new AsDeviceException("invalid argument",
                    (byte) 2);

        for (int j = length - 1; j >= 0; j--) {
            value[offset + j] = (byte) (rc_value & 0xff);
            rc_value = rc_value >> 8;
        }

    }

    /**
     * Same backward big-endian write but with no argument checks, so bad offsets raise
     * ArrayIndexOutOfBoundsException. The arithmetic shift fills with 0xFF, so -1 with length 2
     * writes FF FF.
     */
    public static void convertIntToByteArray(int rc_value, byte[] value,
                                             int offset, int length) throws AsDeviceException {
        for (int j = length - 1; j >= 0; j--) {
            value[offset + j] = (byte) (rc_value & 0xff);
            rc_value = rc_value >> 8;
        }

    }

    /**
     * Copies forward one byte at a time with no bounds checks. When source and target are the same
     * array and the target range starts later inside the source range, bytes already copied are
     * read again.
     */
    public static void copyByteArray(byte[] source, int sourceOffset,
                                     byte[] target, int targetOffset, int length)
            throws AsDeviceException {
        if (length == 0)
            return;

        for (int i = 0; i < length; i++)
            target[targetOffset + i] = source[sourceOffset + i];

    }

    public static byte covertShorttoByte(short a) {
        byte value;
        value = (byte) (a & 0xff);
        return value;
    }

    /**
     * Reinterprets a short as unsigned: -1 becomes 65535, and 0x7FFF stays 32767.
     */
    public static int covertUShorttoInt(short a)
    {
        int value;
        value = a;
        if (value < 0)
            value = 65536 + value;
        return value;
    }

    /**
     * Returns the unsigned byte value, the same as a & 0xFF: (byte) 0xFF gives 255. The decimal,
     * hex and multi-byte readers above rely on it.
     */
    public static int covertUbytetoInt(byte a) {
        int value;
        value = a;
        if (value < 0)
            value = 256 + value;
        return value;
    }

    /**
     * Short-typed form of the same conversion: (byte) 0x80 gives 128.
     */
    public static short covertUbytetoShort(byte a) {
        short value;
        value = a;
        if (a < 0)
            value = (short) (a + 256);
        return value;
    }
}
