/*
 * Reads UHF tag reports that carry EPC, user data, RSSI and antenna fields through DeviceAPI.
 * setEPCAndTamperAlarm first sends a fixed UHFSetEPCUserMode configuration.
 * readTagEPCAndTamperAlarm either runs one single inventory or fetches the next buffered report.
 * Both paths pass any response whose first element is 0 to one parser, which slices the fields by
 * their length bytes into a UHFTAGInfo.
 */
package com.rscja.deviceapi;

import android.util.Log;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.utility.StringUtility;

import java.text.DecimalFormat;
import java.util.Arrays;

public class UHFCustomAPI {
    private static UHFCustomAPI single = null;
    private static final String TAG = StringUtility.TAG + "UHFUARTUAE";
    /**
     * Buffer for continuous reads, cleared before each fetch and reused across calls.
     */
    private char[] uhfdata = new char[512];

    private UHFCustomAPI() {
    }

    public static synchronized UHFCustomAPI getInstance() {
        if (single == null) {
            synchronized (UHFCustomAPI.class) {
                if (single == null) {
                    single = new UHFCustomAPI();
                }
            }
        }
        return single;
    }

    protected DeviceAPI getDeviceAPI() {
        return DeviceAPI.getInstance();
    }


    /**
     * 设置读取EPC及防拆报警
     *
     * @return 成功返回true， 失败返回false
     */
    public synchronized boolean setEPCAndTamperAlarm() {
        // Only a 0 result counts as success; any other code is logged and reported as false.
        int res = getDeviceAPI().UHFSetEPCUserMode((char) 3, 0x20, 1, 0);
        if (res == 0) {
            return true;
        }
        Log.e(TAG, "setEPCAndTamperAlarm() err :" + res);
        return false;
    }

    private UHFTAGInfo ParseEPCAndTamperAlarm(char[] data) {
        UHFTAGInfo info = new UHFTAGInfo();

        // data[2]: PC+EPC长度, 之后依次为PC、EPC、USER长度、USER、RSSI(2)、天线(2)
        if (data == null || data.length < 3) {
            return null;
        }
        // data[2] counts the PC+EPC chars: the PC is chars 3–4 and the EPC runs from 5 up to
        // pclen+3. For example, pclen 14 puts the EPC at 5..16, the user length at 17 and the user
        // data from 18.
        int pclen = data[2];
        int userLenIndex = pclen + 3;
        int userStart = pclen + 4;
        if (pclen < 2 || userLenIndex >= data.length) {
            return null;
        }
        // A user length above 1 gives a user slice, then 2 RSSI chars, then 2 antenna chars. A
        // user length of 0 or 1 is treated as no user data, and RSSI is read at pclen+4..pclen+6
        // and the antenna at pclen+6..pclen+8.
        int userEnd = data[userLenIndex] + userStart;
        int rssiEnd;
        int antennaEnd;
        if (userEnd - userStart > 1) {
            char[] UserData = Arrays.copyOfRange(data, userStart, userEnd);
            info.setUser(StringUtility.chars2HexString(UserData, UserData.length));
            rssiEnd = userEnd + 2;
            antennaEnd = userEnd + 4;
        } else {
            info.setUser("");
            rssiEnd = pclen + 6;
            antennaEnd = pclen + 8;
            userEnd = userStart;
        }
        // Only the RSSI end is bounds-checked; if the antenna slice runs past the end, copyOfRange
        // pads it with zero chars.
        if (rssiEnd > data.length) {
            return null;
        }
        char[] antennaData = Arrays.copyOfRange(data, rssiEnd, antennaEnd);
        char[] rssiData = Arrays.copyOfRange(data, userEnd, rssiEnd);
        char[] pcData = Arrays.copyOfRange(data, 3, 5);
        char[] epcData = Arrays.copyOfRange(data, 5, userLenIndex);
        // The antenna is two chars, little-endian, so {0x01, 0x00} gives "1".
        String Antenna = String.valueOf((antennaData[0] & 0xFF) | ((antennaData[1] & 0xFF) << 8));
        String str = StringUtility.chars2HexString(rssiData, rssiData.length);
        String pc = StringUtility.chars2HexString(pcData, pcData.length);
        String EPC = StringUtility.chars2HexString(epcData, epcData.length);
        // The two RSSI chars are read as one unsigned 16-bit value, so 0xFC7C = 64636 gives (65535
        // - 64636) / 10 = 89.9, shown as "-89.90". Results outside 0..200 (exclusive) become
        // "N/A".
        float fRssi = (65535 - Integer.parseInt(str, 16)) / 10f;
        String Rssi;
        if (fRssi < 200 && fRssi > 0)
            Rssi = "-" + new DecimalFormat("##0.00").format(fRssi);
        else
            Rssi = "N/A";
        info.setAnt(Antenna);
        info.setRssi(Rssi);
        info.setPc(pc);
        info.setEPC(EPC);
        return info;
    }

    /**
     * 读取EPC标签
     *
     * @param model true：单步， false：连续
     * @return 标签信息，失败返回null
     */
    public UHFTAGInfo readTagEPCAndTamperAlarm(boolean model) {

        UHFTAGInfo uhfInfo = null;
        char[] recvDatas = null;
        // true runs one inventory; false fetches the next buffered report into uhfdata, where -1
        // means nothing was read. Both paths need the first element to be 0 before parsing.
        if (model) {
            recvDatas = getDeviceAPI().UHFInventorySingleEPCTIDUSER();
            if (recvDatas != null && recvDatas.length > 0 && recvDatas[0] == 0x00)
                uhfInfo = ParseEPCAndTamperAlarm(recvDatas);
        } else {
            Arrays.fill(uhfdata, (char) 0x0);
            int res = getDeviceAPI().UHFGetReceived_EX2(uhfdata);
            if (res != -1 && uhfdata[0] == 0x0)
                uhfInfo = ParseEPCAndTamperAlarm(uhfdata);
        }
        return uhfInfo;
    }
}
