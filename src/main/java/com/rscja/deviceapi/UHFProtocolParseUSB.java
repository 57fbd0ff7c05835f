/*
 * Singleton UHFProtocolParse for USB readers. It supplies the fixed read-tags command bytes and
 * turns raw USB replies into tag objects. Each parse method first passes the raw buffer through a
 * DeviceAPI receive-data call and checks for a leading status byte of 0. It then hands the tag
 * records to the inherited parserUhfTagBuff_EPC_TID_USER. A null or empty input raises
 * IllegalArgumentException, and a reply with no usable tags yields null rather than an empty list.
 */
package com.rscja.deviceapi;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * USB UHF 协议解析
 */

public class UHFProtocolParseUSB extends UHFProtocolParse {

    private static UHFProtocolParseUSB single = null;

    /**
     * UHF静态获取单实例
     *
     * @return instance
     */
    public static UHFProtocolParse getInstance() {

        // Returns the same instance as getInstance_2, typed as the base class.
        return UHFProtocolParseUSB.getInstance_2();
    }

    protected UHFProtocolParseUSB() {

    }


    public static synchronized UHFProtocolParseUSB getInstance_2() {

        if (single == null) {
            synchronized (UHFProtocolParseUSB.class) {
                if (single == null) {
                    single = new UHFProtocolParseUSB();
                }
            }
        }
        return single;
    }

    @Override
    public byte[] getReadTagSendData() {
        // Fixed command frame sent to request buffered tag data.
        return StringUtility.hexString2Bytes("A55A0008EBE30D0A");
    }

    @Override
    public ArrayList<UHFTAGInfo> parseReadTagDataEPC_TID_USER(byte[] rawBuff) {

        if (rawBuff == null || rawBuff.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] data = DeviceAPI.getInstance().UHFUSBGetTagsDataRecvData(rawBuff, rawBuff.length);
        if (data != null) {
            PrintLog("parseReadTagDataEPC_TID_USER  data[0]" + data[0]);
        }
        ArrayList<UHFTAGInfo> list = new ArrayList<UHFTAGInfo>();

        // data[0] is the status and data[1] the payload length len; len+2 bytes from index 2 are
        // then copied into Data.
        if (data != null && data.length > 1 && data[0] == 0x00) {

            int index = 0;
            int len = data[++index] & 0xFF;
            PrintLog("parseReadTagDataEPC_TID_USER len:" + (len + 2));
            // A payload shorter than its declared length returns null instead of an empty list.
            if (data.length < len + 2 + 2) {
                return null;
            }

            byte[] Data = Arrays.copyOfRange(data, 2, len + 2 + 2);
            PrintLog("parseReadTagDataEPC_TID_USER Data:");
            PrintLog(Data, Data.length);
            // 读取标签信息
            int labelCounts = Data[0] & 0xFF;
            int start = 2;
            index = 2 + (Data[1] & 0xFF);
            PrintLog("parseReadTagDataEPC_TID_USER 标签个数：" + labelCounts);

            for (int i = 0; i < labelCounts; i++) {
                // Stops when a record's end runs past Data, or after a record that ends exactly at
                // the end of the buffer.
                if (Data.length < index) {
                    break;
                }
                UHFTAGInfo labelInfo = parserUhfTagBuff_EPC_TID_USER(Arrays.copyOfRange(Data, start, index));
                if (labelInfo != null) {
                    list.add(labelInfo);
                }
                if (index >= Data.length) {
                    break;
                }
                len = (int) Data[index++] & 0xFF;
                // 下一张标签数据的起止位置
                start = index;
                index += len;
                PrintLog("parseReadTagDataEPC_TID_USER Data:");
                PrintLog("第" + i + "张标签：" + (labelInfo != null ? labelInfo.getEPC() : null));
            }

        }
        if (list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }

    @Override
    public UHFTAGInfo parseInventorySingleTagData(byte[] rawBuff) {
        if (rawBuff == null || rawBuff.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] data = DeviceAPI.getInstance().UHFInventorySingleRecvData(rawBuff, rawBuff.length);
        PrintLog("解析后的数据:");
        PrintLog(rawBuff);
        if (data != null && data.length > 1 && data[0] == 0x00) {
            // For a single tag, data[1] is the record length and the record is copied from index
            // 2; if data is shorter, copyOfRange pads it with zeros.
            byte[] Data = Arrays.copyOfRange(data, 2, (data[1] & 0xFF) + 2);
            UHFTAGInfo labelInfo = parserUhfTagBuff_EPC_TID_USER(Data);
            return labelInfo;
        } else {
            return null;
        }
    }
}
