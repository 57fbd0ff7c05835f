/*
 * Decodes byte payloads from a UHF reader into UHFTAGInfo objects, and builds a hex mask string
 * from filter settings. The three list parsers read a two-byte big-endian index, a one-byte record
 * count and then length-prefixed records. parseTagList and parseTagListFromFrame pass each record
 * to parseTagInfo, which splits it into PC, EPC, optional TID and user data, RSSI and antenna.
 * parseEpcList instead keeps each record whole as the EPC. buildMaskHex only ORs bit flags and
 * shares nothing with the parsers, and all methods are static, sharing only the two logging
 * fields.
 */
package com.rscja.deviceapi;

import android.text.TextUtils;
import android.util.Log;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.team.qcom.protocol.frame.ResponseFrame;
import com.rscja.utility.StringUtility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class UHFProtocolParser {
    private static String logTag = "UHFProtocolParseBase";
    /**
     * Gates the debug logs that dump the raw bytes of short messages; it is false and never
     * reassigned here, so those Log.d calls are skipped.
     */
    private static boolean logEnabled = false;

    /**
     * Returns null for null input, for one byte or less, and when no record yields a tag. A 2 to 4
     * byte message carries only the index, so one tag holding just that index is returned. Longer
     * messages hold the index at bytes 0-1, the record count at byte 2, then records each led by a
     * one-byte length. The loop stops once the data runs out, so a count larger than the records
     * present is harmless.
     */
    public static ArrayList<UHFTAGInfo> parseTagList(byte[] msgBytes) {
        if (msgBytes == null) {
            return null;
        } else if (msgBytes.length <= 1) {
            return null;
        }

        if (msgBytes.length < 5) {
            int remain = ((msgBytes[0] & 0xff) << 8) | (msgBytes[1] & 0xff);
            int index = remain;
            ArrayList<UHFTAGInfo> tagInfos = new ArrayList<>();
            UHFTAGInfo t = new UHFTAGInfo();
            t.setIndex(index);
            tagInfos.add(t);

            if (logEnabled) Log.d(logTag, "parseReadTagDataEPC_TID_USER==> " + StringUtility.bytes2HexString(msgBytes));
            return tagInfos;
        }

        ArrayList<UHFTAGInfo> taginfos = new ArrayList<UHFTAGInfo>();
        // Big-endian 16-bit value, e.g. 0x01 0x2C gives 300; the same number is stored as both
        // remain and index on every tag.
        int remain = ((msgBytes[0] & 0xFF) << 8) | (msgBytes[1] & 0xFF);
        int index = remain;
        // Masked with 0xFF so counts above 127 stay positive.
        int times = msgBytes[2] & 0xFF;
        int i = 3;

        for (int ii = 0; ii < times; ii++) {
            int len = msgBytes[i] & 0xff;

            i += 1;
            // A record whose declared length runs past the buffer ends parsing, and the tags
            // already collected are kept.
            if (i + len > msgBytes.length) {
                break;
            }
            byte[] array = Arrays.copyOfRange(msgBytes, i, i + len);
            i += len;

            // A zero-length record is skipped rather than passed on, because parseTagInfo throws
            // on empty input; records that parseTagInfo rejects with null are skipped too.
            UHFTAGInfo taginfo = array.length == 0 ? null : parseTagInfo(array, false);
            if (taginfo != null) {
                taginfo.setRemain(remain);
                taginfo.setIndex(index);
                taginfos.add(taginfo);
            }

            // Stops before the next length byte would be read past the end.
            if (i >= msgBytes.length) {
                break;
            }
        }

        if (taginfos.size() > 0) {
            return taginfos;
        } else {
            return null;
        }
    }

    /**
     * Same framing as parseTagList, but each record is stored whole as the EPC bytes, with no PC,
     * TID or RSSI decoding. Unlike parseTagList, a zero-length record still produces a tag.
     */
    public static ArrayList<UHFTAGInfo> parseEpcList(byte[] msgBytes) {
        if (msgBytes == null) {
            return null;
        } else if (msgBytes.length <= 1) {
            return null;
        }

        if (msgBytes.length < 5) {
            int remain = ((msgBytes[0] & 0xff) << 8) | (msgBytes[1] & 0xff);
            int index = remain;
            ArrayList<UHFTAGInfo> tagInfos = new ArrayList<>();
            UHFTAGInfo t = new UHFTAGInfo();
            t.setIndex(index);
            tagInfos.add(t);

            if (logEnabled) Log.d(logTag, "parseReadTagData_EPC==> " + StringUtility.bytes2HexString(msgBytes));
            return tagInfos;
        }

        ArrayList<UHFTAGInfo> taginfos = new ArrayList<UHFTAGInfo>();
        int remain = ((msgBytes[0] & 0xFF) << 8) | (msgBytes[1] & 0xFF);
        int index = remain;
        int times = msgBytes[2] & 0xFF;
        int i = 3;

        for (int ii = 0; ii < times; ii++) {
            UHFTAGInfo taginfo = new UHFTAGInfo();
            taginfo.setTimestamp(System.currentTimeMillis());

            taginfo.setRemain(remain);
            taginfo.setIndex(index);

            i += 1;
            int len = msgBytes[i - 1] & 0xff;
            // A tag whose length overruns the data is dropped before it is added, even though
            // remain and index were already set on it.
            if (i + len > msgBytes.length) {
                break;
            }

            byte[] array = Arrays.copyOfRange(msgBytes, i, i + len);
            taginfo.setEpcBytes(array);
            if (taginfo.getEpcBytes() != null) {
                taginfo.setEPC(StringUtility.bytes2HexString2(taginfo.getEpcBytes(), taginfo.getEpcBytes().length));
            }

            taginfos.add(taginfo);

            i += len;
            if (i >= msgBytes.length) {
                break;
            }
        }

        if (taginfos.size() > 0) {
            return taginfos;
        } else {
            return null;
        }
    }

    /**
     * Frame variant of parseTagList that reads frame.data. For command 227 the payload starts one
     * byte later, so index, count and records all shift by one. Only index is set on the tags
     * here, never remain.
     */
    public static ArrayList<UHFTAGInfo> parseTagListFromFrame(ResponseFrame frame) {
        if (frame == null) {
            return null;
        } else if (frame.data == null) {
            return null;
        } else if (frame.data.length <= 1) {
            return null;
        }

        if (frame.data.length < 5) {
            int index = ((frame.data[0] & 0xff) << 8) | (frame.data[1] & 0xff);
            if (frame.command == 227) {
                index = ((frame.data[1] & 0xff) << 8) | (frame.data[2] & 0xff);
            }
            ArrayList<UHFTAGInfo> tagInfos = new ArrayList<>();
            UHFTAGInfo t = new UHFTAGInfo();
            t.setIndex(index);
            tagInfos.add(t);

            if (logEnabled) Log.d(logTag, "parseReadTagDataEPC_TID_USER==> " + StringUtility.bytes2HexString(frame.data));

            return tagInfos;
        }

        ArrayList<UHFTAGInfo> taginfos = new ArrayList<UHFTAGInfo>();
        int i = 0;
        // 命令227的数据前多一个字节
        if(frame.command == 227){
            i = 1;
        }
        int index = ((frame.data[i] & 0xFF) << 8) | (frame.data[i + 1] & 0xFF);
        int times = frame.data[i + 2] & 0xFF;

        // Skips the index and count bytes, so records start at offset 3, or at offset 4 for
        // command 227.
        i += 3;

        for (int ii = 0; ii < times; ii++) {
            int len = frame.data[i] & 0xff;

            i += 1;
            if (i + len > frame.data.length) {
                break;
            }
            byte[] array = Arrays.copyOfRange(frame.data, i, i + len);
            i += len;
            UHFTAGInfo taginfo = array.length == 0 ? null : parseTagInfo(array, false);
            if (taginfo != null) {
                taginfo.setIndex(index);
                taginfos.add(taginfo);
            }
            if(i >= frame.data.length){
                break;
            }
        }

        if (taginfos.size() > 0) {
            return taginfos;
        } else {
            return null;
        }
    }

    /**
     * Decodes one record. Bytes 0-1 are the PC and the EPC follows; then, depending on how many
     * bytes remain, come a 12-byte TID, user data, a 2-byte RSSI and a 1-byte antenna. Throws
     * IllegalArgumentException on null or empty input, and returns null if the record is under 3
     * bytes or the EPC string is null or empty. len54To50 widens the tail kept after user data
     * from 2 to 3 bytes.
     */
    public static UHFTAGInfo parseTagInfo(byte[] msg, boolean len54To50) {
        if (null == msg || (msg.length == 0)) throw new IllegalArgumentException();
        if (msg.length < 3) return null;

        UHFTAGInfo taginfo = new UHFTAGInfo();
        taginfo.setTimestamp(System.currentTimeMillis());

        int epcBegin = 2;
        int i = epcBegin;
        int msgLen = msg.length;
        byte[] msgPc = Arrays.copyOfRange(msg, epcBegin - 2, epcBegin);
        byte byPc1 = msgPc[0];
        byte byPc2 = msgPc[1];
        taginfo.setPc(StringUtility.bytes2HexString2(msgPc, msgPc.length));
        // The top five bits of the first PC byte are a word count, doubled to get bytes; e.g. 0x30
        // >> 3 = 6 words, << 1 = 12 bytes.
        int epcLen = (msgPc[0] & 0xff) >> 3 << 1;

        i = epcBegin;

        byte[] epcBytes = Arrays.copyOfRange(msg, i, i + epcLen);
        String epc = StringUtility.bytes2HexString2(epcBytes, epcBytes.length);
        i += epcLen;

        taginfo.setEpcBytes(epcBytes);
        taginfo.setEPC(epc);

        if (epc == null || epc.isEmpty()) {
            return null;
        }

        String tidTemp = "";
        byte[] userBytes = null;

        byte[] rssiBytes = null;
        byte[] antennaBytes = null;
        byte[] tidbytes = null;

        // At least 12 bytes must follow the EPC for them to count as TID; fewer are read as RSSI
        // and antenna instead.
        if (msgLen >= i + 12) {//带TID
            tidbytes = Arrays.copyOfRange(msg, i, i + 12);
            tidTemp = StringUtility.bytes2HexString2(tidbytes, tidbytes.length);
            taginfo.setTid(tidTemp);
            taginfo.setTidBytes(tidbytes);
            i += 12;

            // User data exists only when 4 or more bytes follow the TID, and it runs up to the
            // last tailLength bytes. With tailLength 2 those bytes hold just the RSSI and no
            // antenna byte is left; with 3 the RSSI is followed by one antenna byte.
            if (msgLen - 3 > i) {
                int tailLength = 2;// USER之后的尾部长度（RSSI等）
                if (len54To50) {
                    tailLength = 3;
                }
                userBytes = Arrays.copyOfRange(msg, i, msgLen - tailLength);
                i += userBytes.length;
                taginfo.setUserBytes(userBytes);

                taginfo.setUser(StringUtility.bytes2HexString2(userBytes, userBytes.length));
                if (msgLen - i >= tailLength) {
                    rssiBytes = Arrays.copyOfRange(msg, i, i + 2);
                    i += 2;

                    if (msg.length >= i + 1) {
                        antennaBytes = Arrays.copyOfRange(msg, i, i + 1);
                        i += 1;
                    }
                }
            } else {
                // Zero to three bytes follow the TID here: two give RSSI only, and three give RSSI
                // plus antenna.
                if (msgLen >= i + 2) {
                    rssiBytes = Arrays.copyOfRange(msg, i, i + 2);
                    i += 2;

                    if (msg.length >= i + 1) {
                        antennaBytes = Arrays.copyOfRange(msg, i, i + 1);
                        i += 1;
                    }
                }
            }
        } else {//无TID
            if (msgLen >= i + 2) {
                rssiBytes = Arrays.copyOfRange(msg, i, i + 2);
                i += 2;

                if (msg.length >= i + 1) {
                    antennaBytes = Arrays.copyOfRange(msg, i, i + 1);
                    i += 1;
                }
            }
        }

        if (rssiBytes != null) {
            int rssiLen = rssiBytes.length;
            String rssiHex = StringUtility.bytes2HexString2(rssiBytes, rssiLen);
            // The two RSSI bytes are read as an unsigned 16-bit value, subtracted from 0xFFFF and
            // divided by ten. For example, FC 18 is 64536, 65535 - 64536 = 999, giving 99.9 and
            // the string -99.90.
            float iRssi = (0xffff - Integer.parseInt(rssiHex, 16)) / 10.0f;
            String rssi;
            // Only values strictly between 0 and 200 are reported, negated and with two decimals;
            // FF FF gives 0 and so N/A.
            if (iRssi < 200 && iRssi > 0) {
                rssi = "-" + new DecimalFormat("##0.00").format(iRssi);
            } else {
                rssi = "N/A";
            }
            taginfo.setRssi(rssi);
        }

        if (antennaBytes != null) {
            // The unsigned byte value as a decimal string, e.g. 0x02 gives 2.
            taginfo.setAnt((antennaBytes[0] & 0xff) + "");
        }

        if (TextUtils.isEmpty(taginfo.getEPC())) {
            return null;
        }

        return taginfo;
    }

    /**
     * 创建mask掩码数据
     *
     * @param filterList  过滤项，取值16、32、48、64、80
     * @param hexNumCount 16进制ASCII码的个数
     * @return 6位16进制掩码字符串
     */
    public static String buildMaskHex(ArrayList<Integer> filterList, int hexNumCount) {
        if (filterList == null || filterList.size() == 0) {
            throw new IllegalArgumentException();
        }

        // Of the accepted hexNumCount values, 32 adds no extra bits below, so with 32 each filter
        // sets only its own marker bit.
        if (hexNumCount != 16 && hexNumCount != 32 && hexNumCount != 48 && hexNumCount != 64) {
            throw new IllegalArgumentException();
        }

        int BIT1 = 1 << 0;
        int BIT2 = 1 << 1;
        int BIT3 = 1 << 2;
        int BIT4 = 1 << 3;
        int BIT5 = 1 << 4;
        int BIT6 = 1 << 5;
        int BIT7 = 1 << 6;
        int BIT8 = 1 << 7;
        int BIT9 = 1 << 8;
        int BIT10 = 1 << 9;
        int BIT11 = 1 << 10;
        int BIT12 = 1 << 11;
        int BIT13 = 1 << 12;
        int BIT14 = 1 << 13;
        int BIT15 = 1 << 14;
        int BIT16 = 1 << 15;
        int BIT17 = 1 << 16;
        int BIT18 = 1 << 17;
        int BIT19 = 1 << 18;
        int BIT20 = 1 << 19;

        int maskNum24 = 0;
        // Each filter value 16, 32, 48, 64, 80 sets its marker bit (BIT20, BIT18, BIT16, BIT14,
        // BIT12) plus extra bits picked by hexNumCount. Other values are ignored, and repeated
        // values change nothing because bits are only ORed in.
        for (int item : filterList) {
            switch (item) {
                case 16:
                    switch (hexNumCount) {
                        case 16:
                            maskNum24 |= BIT10;
                            break;
                        case 48:
                            maskNum24 |= BIT19 | BIT9 | BIT10;
                            break;
                        case 64:
                            maskNum24 |= BIT19 | BIT9;
                            break;
                        default:
                            break;
                    }
                    maskNum24 |= BIT20;
                    break;
                case 32:
                    switch (hexNumCount) {
                        case 16:
                            maskNum24 |= BIT8;
                            break;
                        case 48:
                            maskNum24 |= BIT17 | BIT7 | BIT8;
                            break;
                        case 64:
                            maskNum24 |= BIT17 | BIT7;
                            break;
                        default:
                            break;
                    }
                    maskNum24 |= BIT18;
                    break;
                case 48:
                    switch (hexNumCount) {
                        case 16:
                            maskNum24 |= BIT6;
                            break;
                        case 48:
                            maskNum24 |= BIT15 | BIT5 | BIT6;
                            break;
                        case 64:
                            maskNum24 |= BIT15 | BIT5;
                            break;
                        default:
                            break;
                    }
                    maskNum24 |= BIT16;
                    break;
                case 64:
                    switch (hexNumCount) {
                        case 16:
                            maskNum24 |= BIT4;
                            break;
                        case 48:
                            maskNum24 |= BIT13 | BIT3 | BIT4;
                            break;
                        case 64:
                            maskNum24 |= BIT13 | BIT3;
                            break;
                        default:
                            break;
                    }
                    maskNum24 |= BIT14;
                    break;
                case 80:
                    switch (hexNumCount) {
                        case 16:
                            maskNum24 |= BIT2;
                            break;
                        case 48:
                            maskNum24 |= BIT11 | BIT1 | BIT2;
                            break;
                        case 64:
                            maskNum24 |= BIT11 | BIT1;
                            break;
                        default:
                            break;
                    }
                    maskNum24 |= BIT12;
                    break;
            }
        }
        // The highest bit used is 1 << 19, so the hex string has at most five digits and the
        // padding below always runs. For example, filter [16] with hexNumCount 16 gives BIT10 |
        // BIT20 = 0x80200, padded to 080200; only unrecognized filters give 000000.
        String maskHex24 = Integer.toHexString(maskNum24);
        maskHex24 = maskHex24.toUpperCase();

        int maskLength = maskHex24.length();
        if (maskLength != 6) {
            String temp = "000000";
            // Drops as many zeros as the hex string has digits, leaving 6 - length zeros to put in
            // front.
            temp = temp.substring(maskHex24.length());
            maskHex24 = temp + maskHex24;
        }

        return maskHex24;
    }
}
