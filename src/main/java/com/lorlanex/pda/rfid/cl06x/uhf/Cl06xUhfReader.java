/*
 * Drives an RFID reader over a Cl06xLink. OpenConnect powers a rail and opens the link, and
 * CloseConnect tears both down. Most operations build one protocol frame, send it, wait for a
 * reply frame of the same class and return its text. Tag-writing, locking, destroying and
 * inventory commands first pass through checkPowerLimit, which can refuse them on some device
 * types when running from the main rail. Set_0101_00 and Get_0101_05 form a pair: the first saves
 * the current power and lowers it, the second restores it. UpdateSoft streams a firmware file in
 * 256-byte frames and then reboots the reader.
 */
package com.lorlanex.pda.rfid.cl06x.uhf;

import android.util.Log;

import com.lorlanex.pda.rfid.cl06x.comm.Cl06xLink;
import com.melvanix.Protocol.Frame_0001_01;
import com.melvanix.Protocol.Frame_0001_02;
import com.melvanix.Protocol.Frame_0001_03;
import com.melvanix.Protocol.Frame_0001_06;
import com.melvanix.Protocol.Frame_0001_07;
import com.melvanix.Protocol.Frame_0001_08;
import com.melvanix.Protocol.Frame_0001_0F;
import com.melvanix.Protocol.Frame_0001_10;
import com.melvanix.Protocol.Frame_0001_11;
import com.melvanix.Protocol.Frame_0001_13;
import com.melvanix.Protocol.Frame_0001_14;
import com.melvanix.Protocol.Frame_0001_15;
import com.melvanix.Protocol.Frame_0001_16;
import com.melvanix.Protocol.Frame_0010_00;
import com.melvanix.Protocol.Frame_0010_01;
import com.melvanix.Protocol.Frame_0010_02;
import com.melvanix.Protocol.Frame_0010_03;
import com.melvanix.Protocol.Frame_0010_04;
import com.melvanix.Protocol.Frame_0010_05;
import com.melvanix.Protocol.Frame_0010_06;
import com.melvanix.Protocol.Frame_0010_09;
import com.melvanix.Protocol.Frame_0010_0A;
import com.melvanix.Protocol.Frame_0010_0B;
import com.melvanix.Protocol.Frame_0010_0C;
import com.melvanix.Protocol.Frame_0010_0D;
import com.melvanix.Protocol.Frame_0010_0E;
import com.melvanix.Protocol.Frame_0010_10;
import com.melvanix.Protocol.Frame_0010_11;
import com.melvanix.Protocol.Frame_0010_12;
import com.melvanix.Protocol.Frame_0010_13;
import com.lorlanex.pda.rfid.cl06x.protocol.Frame_0010_15;
import com.lorlanex.pda.rfid.cl06x.protocol.Frame_0010_16;
import com.melvanix.Protocol.Frame_0010_40;
import com.melvanix.Protocol.Frame_0010_41;
import com.melvanix.Protocol.Frame_0010_42;
import com.melvanix.Protocol.Frame_0010_43;
import com.melvanix.Protocol.Frame_0010_50;
import com.melvanix.Protocol.Frame_0010_51;
import com.melvanix.Protocol.Frame_0010_52;
import com.melvanix.Protocol.Frame_0010_53;
import com.melvanix.Protocol.Frame_0010_FF;
import com.melvanix.Protocol.Frame_0100_01;
import com.melvanix.Protocol.Frame_0101_00;
import com.melvanix.Protocol.Frame_0101_05;
import com.lanletix.rfid.IAsynchronousMessage;
import com.lanletix.rfid.uhf.UHF;
import com.port.Adapt;

import java.io.FileInputStream;

public class Cl06xUhfReader extends UHF {
    /**
     * Tag used for this class's error and connection log entries; the upgrade path logs under
     * "Debug" instead.
     */
    private final String logTag = "CL06DX";
    /**
     * Fallback returned by getter and setter methods when no reply frame arrives; tag operations
     * fall back to an empty string instead.
     */
    private final String failedText = "Failed to get!";
    /**
     * Every frame goes through this link. OpenConnect assigns it and CloseConnect clears it. Most
     * methods dereference it without a null check, so they need a successful OpenConnect first.
     */
    public Cl06xLink link = null;
    /**
     * Highest port power in dBm that checkPowerLimit lets tag operations run at when the limit
     * applies.
     */
    private int maxPowerDbm = 25;
    /**
     * Rail chosen by the last successful OpenConnect, either "UHF" or "BackupPower";
     * checkPowerLimit applies the limit only for "UHF".
     */
    private String powerSource = "UHF";
    /**
     * Number of power ports last seen by Set_0101_00 (count of '&'-separated entries in GetPower);
     * Get_0101_05 uses it to rebuild the restore string.
     */
    private int powerPortCount = 1;
    /**
     * Port 1 power saved by Set_0101_00 and written back to every port by Get_0101_05; stays "30"
     * if Set_0101_00 never parsed a reply.
     */
    private String defaultPower = "30";

    /**
     * Returns null to let a tag operation proceed, or a refusal string to hand back to the caller
     * instead. Only device types 1, 3 and 8 on the "UHF" rail are checked. Each check costs an
     * extra GetPower round trip.
     */
    private String checkPowerLimit() {
        int deviceType = Adapt.getDeviceType();
        // 主电池供电时限制功率不能超过25dBm
        if ((1 == deviceType || 3 == deviceType || 8 == deviceType) && this.powerSource.equals("UHF")) {
            try {
                String power = GetPower();
                // A failed GetPower returns failedText, which has no comma, so the operation is
                // allowed.
                if (power.contains(",")) {
                    // Reads the two characters after the port prefix: a reply like "1,30&2,30"
                    // gives "30", which is compared with maxPowerDbm. Single-port replies such
                    // as "1,30" are read the same way.
                    int cur = Integer.parseInt(power.substring(2, 4));
                    // With maxPowerDbm 25, a reply of "1,30" reads 30 and yields "99|Cant using
                    // power over 25 dBm when using Main Battery"; "1,25" passes.
                    if (cur > this.maxPowerDbm) {
                        return "99|Cant using power over " + this.maxPowerDbm + " dBm when using Main Battery";
                    }
                }
            } catch (Exception e) {
                // A malformed or short power reply ends up here and the method still returns null,
                // so the operation is allowed.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns true only when every data frame is accepted and the final check frame's reply ends
     * in "0". Files of zero bytes return false without contacting the reader. Any exception is
     * logged and also gives false.
     */
    @Override
    public boolean UpdateSoft(String fileFullPath) {
        boolean result = false;
        try {
            FileInputStream fis = new FileInputStream(fileFullPath);
            // The whole file is read into memory in one call, sized by available().
            int fileLen = fis.available();
            byte[] data = new byte[fileLen];
            int len = fis.read(data);
            fis.close();
            Log.d("Debug", "Upgrade file length:" + len);
            if (len > 0) {
                // Files of 100 MiB (104857600 bytes) or more are rejected before anything is sent.
                if (fileLen < 100 * 1024 * 1024) {
                    int sendLen = 256;
                    byte[] sendBuf = new byte[sendLen];
                    // Ceiling division: a 600-byte file gives 600/256 = 2 remainder 88, so 3
                    // frames.
                    int totalFrame = (fileLen % sendLen == 0) ? fileLen / sendLen : fileLen / sendLen + 1;

                    // 测试读写器是否准备好
                    String rs = sendUpgradeFrame(0, new byte[0]);
                    // A reply ending in "0" means the reader accepted the probe frame. An empty
                    // reply, meaning three attempts went unanswered, fails this test and is
                    // reported as a timeout.
                    if (rs.endsWith("0")) {
                        int i = 0, start = 0, end = 0;
                        while (i < totalFrame) {
                            end += sendLen;
                            // In the 600-byte example, frames 0 and 1 fill the shared 256-byte
                            // buffer. For frame 2, end becomes 768, which is past 600, so a new
                            // 88-byte buffer holds the tail.
                            if (end <= fileLen) {
                                System.arraycopy(data, start, sendBuf, 0, sendLen);
                            } else {
                                sendBuf = new byte[fileLen - start];
                                System.arraycopy(data, start, sendBuf, 0, sendBuf.length);
                            }
                            // start advances by the full frame size even on the last frame; the
                            // loop ends by the frame count, so the overshoot is never used.
                            start += sendLen;
                            rs = sendUpgradeFrame(i, sendBuf);
                            // Replies that are neither empty nor end in "1" let the transfer
                            // continue to the next frame.
                            if (rs == null || rs.equals(""))
                                throw new Exception("Upgrade file timeout!");
                            if (rs.endsWith("1"))
                                throw new Exception("Failed to return to reader!");
                            i++;
                        }
                        // Index -1 with no data asks the reader for the final check. The reboot
                        // that follows runs whether the check passed or failed, but not when an
                        // exception ended the transfer early.
                        rs = sendUpgradeFrame(-1, new byte[0]);
                        if (rs.endsWith("0")) {
                            result = true;
                            Log.d("Debug", "Upgrade success!");
                        } else {
                            Log.d("Debug", "Check failed!");
                        }
                        // 重启读写器
                        reboot();
                    } else {
                        throw new Exception("Upgrade file timeout!");
                    }
                } else {
                    throw new Exception("File Max not more than 100M!");
                }
            }
        } catch (Exception e) {
            Log.d("Debug", "Upgrade Exception:" + e.getMessage());
        }
        return result;
    }

    /**
     * Sends the frame up to three times and returns the first non-empty reply text. It returns ""
     * if all three attempts get no reply frame or an empty reply.
     */
    private String sendUpgradeFrame(int index, byte[] data) {
        String ret = "";
        Frame_0100_01 frame = new Frame_0100_01(index, data);
        for (int i = 0; i < 3; i++) {
            link.sendFrame(frame);
            Frame_0100_01 reply = link.receiveFrame(Frame_0100_01.class);
            if (reply != null) {
                ret = reply.GetReturnData();
            }
            if (!ret.equals("")) {
                break;
            }
        }
        return ret;
    }

    /**
     * Sends the reboot frame and waits for a reply, which is discarded.
     */
    private void reboot() {
        Frame_0001_0F fm = new Frame_0001_0F();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_0F.class);
    }

    /**
     * Disconnects and clears the link, then disables both rails no matter which one OpenConnect
     * enabled. The two steps have separate try blocks, so a failed disconnect still lets the rails
     * be turned off. Errors while disabling are ignored.
     */
    @Override
    public void CloseConnect() {
        try {
            if (link != null) {
                link.disconnect();
                link = null;
            }
        } catch (Exception e) {
            Log.e(logTag, "CloseConnect Exception: " + e);
        }
        try {
            Adapt.getPowermanagerInstance().disable("UHF");
            Adapt.getPowermanagerInstance().disable("BackupPower");
            // Short pause after cutting power before returning to the caller.
            Thread.sleep(50);
        } catch (Exception e) {

        }
    }

    /**
     * Tag operations such as this one return the power-limit refusal without touching the reader,
     * otherwise the reply text, or "" when no reply frame arrives.
     */
    @Override
    public String DestroyEPC(String epcPassword) {
        String ret = "";
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        Frame_0010_13 fm = new Frame_0010_13(epcPassword);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_13.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String DestroyGB(String password) {
        String ret = "";
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        Frame_0010_53 fm = new Frame_0010_53(password);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_53.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String Get6B(String cmd) {
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        Frame_0010_40 fm = new Frame_0010_40(cmd);
        link.sendFrame(fm);
        return "";
    }

    /**
     * Getters such as this one send a request frame and block on receiveFrame for a reply of the
     * same class. They return its text or failedText.
     */
    @Override
    public String GetBaseBand() {
        String ret = failedText;
        Frame_0010_0C fm = new Frame_0010_0C();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_0C.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetFrequency() {
        String ret = failedText;
        Frame_0010_04 fm = new Frame_0010_04();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_04.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetGB(String cmd) {
        // Same fire-and-forget pattern as Get6B: the power check may refuse, otherwise no reply is
        // awaited and "" is returned.
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        Frame_0010_50 fm = new Frame_0010_50(cmd);
        link.sendFrame(fm);
        return "";
    }

    @Override
    public String GetLock6B(String epc) {
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        String ret = "";
        Frame_0010_43 fm = new Frame_0010_43(epc);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_43.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    /**
     * Reply text is '&'-separated "port,dBm" pairs; checkPowerLimit and Set_0101_00 both parse it.
     */
    @Override
    public String GetPower() {
        String ret = failedText;
        Frame_0010_02 fm = new Frame_0010_02();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_02.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetReaderAutoSleepParam() {
        String ret = failedText;
        Frame_0010_0E fm = new Frame_0010_0E();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_0E.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetReaderBaseBandSoftVersion() {
        String ret = failedText;
        Frame_0001_01 fm = new Frame_0001_01();
        link.sendFrame(fm);

        fm = link.receiveFrame(Frame_0001_01.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetReaderMacParam() {
        String ret = failedText;
        Frame_0001_06 fm = new Frame_0001_06();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_06.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetReaderProperty() {
        String ret = failedText;
        Frame_0010_00 fm = new Frame_0010_00();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_00.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetReaderRS485PortParam() {
        String ret = failedText;
        Frame_0001_16 fm = new Frame_0001_16();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_16.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    /**
     * The request carries the frequency ID; this frame class comes from this project's protocol
     * package rather than the external one.
     */
    @Override
    public String GetReaderScanFrequency(int frequencyID) {
        String ret = failedText;
        Frame_0010_16 fm = new Frame_0010_16(frequencyID);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_16.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetReaderSerialPortParam() {
        String ret = failedText;
        Frame_0001_03 fm = new Frame_0001_03();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_03.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetReaderServerOrClient(){
        String ret = failedText;
        Frame_0001_08 fm = new Frame_0001_08();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_08.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetReaderUTC() {
        String ret = failedText;
        Frame_0001_11 fm = new Frame_0001_11();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_11.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetReaderWorkFrequency() {
        String ret = failedText;
        Frame_0010_06 fm = new Frame_0010_06();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_06.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String GetTagUpdateParam() {
        String ret = failedText;
        Frame_0010_0A fm = new Frame_0010_0A();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_0A.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    /**
     * Undoes Set_0101_00. It sends the 0101_05 frame, stops inventory, then restores power. The
     * return value is the 0101_05 reply text; the SetPower result is discarded.
     */
    @Override
    public String Get_0101_05() {
        String ret = failedText;
        Frame_0101_05 fm = new Frame_0101_05();
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0101_05.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }

        Stop();
        // With defaultPower "27" and two ports this builds "1,27&2,27"; with one port, "1,27".
        String power = "1," + defaultPower;
        if (powerPortCount == 2) {
            power += "&2," + defaultPower;
        }
        SetPower(power);
        return ret;
    }

    @Override
    public String Lock6B(String epc) {
        String ret = "";
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        Frame_0010_42 fm = new Frame_0010_42(epc);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_42.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String LockEPC(String password) {
        String ret = "";
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        Frame_0010_12 fm = new Frame_0010_12(password);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_12.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String LockGB(String password) {
        String ret = "";
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        Frame_0010_52 fm = new Frame_0010_52(password);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_52.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    /**
     * Returns false when the power rail cannot be enabled or when the link connect fails; the
     * failure is logged.
     */
    @Override
    public boolean OpenConnect(boolean isBackup, IAsynchronousMessage ia) {
        String powerType = "UHF";
        try {
            if (isBackup) {
                powerType = "BackupPower";
            }
            // The backup rail is named "BackupPower" here and in CloseConnect.
            if (!Adapt.getPowermanagerInstance().enable(powerType)) {
                Log.e(logTag, "Opend power faild! : " + powerType);
                return false;
            }
        } catch (Exception e) {
            Log.e(logTag, "Open power exception: " + e);
            return false;
        }

        try {
            // Any existing link is disconnected and replaced, so calling OpenConnect twice does
            // not leave two open links.
            if (link != null) {
                link.disconnect();
                link = null;
            }
            link = new Cl06xLink("UHF");
            // The listener is attached before connect, so messages arriving during or right after
            // connecting can reach it.
            link.messageListener = ia;
            link.connect();
        } catch (Exception e) {
            Log.e(logTag, "Open Connet Exception: " + e);
            return false;
        }

        try {
            // Fixed 300 ms wait after connecting before the reader is used; an interrupt only cuts
            // the wait short.
            Thread.sleep(300);
        } catch (Exception e) {

        }
        this.powerSource = powerType;
        return true;
    }

    @Override
    public String Read_EPC(String cmd) {
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        if (link != null) {
            Frame_0010_10 fm = new Frame_0010_10(cmd);
            link.sendFrame(fm);
        }
        return "0";
    }

    @Override
    public String SetBaseBand(String baseBandData) {
        String ret = failedText;
        Frame_0010_0B fm = new Frame_0010_0B(baseBandData);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_0B.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String SetFrequency(String frequency) {
        String ret = failedText;
        Frame_0010_03 fm = new Frame_0010_03(frequency);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_03.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    /**
     * The argument uses the same "port,dBm" format that GetPower returns, for example "1,24&2,24".
     */
    @Override
    public String SetPower(String newPower) {
        String ret = failedText;
        Frame_0010_01 fm = new Frame_0010_01(newPower);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_01.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String SetRF(String status) {
        String ret = failedText;
        Frame_0001_14 fm = new Frame_0001_14(status);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_14.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String SetReaderAutoSleepParam(String param) {
        String ret = failedText;
        Frame_0010_0D fm = new Frame_0010_0D(param);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_0D.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String SetReaderMacParam(String param) {
        String ret = failedText;
        Frame_0001_13 fm = new Frame_0001_13(param);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_13.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String SetReaderRS485PortParam(String param) {
        String ret = failedText;
        Frame_0001_15 fm = new Frame_0001_15(param);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_15.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String SetReaderScanFrequency(String param) {
        String ret = failedText;
        Frame_0010_15 fm = new Frame_0010_15(param);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_15.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }

        return ret;
    }

    @Override
    public String SetReaderSerialPortParam(String param) {
        String ret = failedText;
        Frame_0001_02 fm = new Frame_0001_02(param);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_02.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String SetReaderServerOrClient(String param){
        String ret = failedText;
        Frame_0001_07 fm = new Frame_0001_07(param);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_07.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String SetReaderUTC(String date) {
        String ret = failedText;
        Frame_0001_10 fm = new Frame_0001_10(date);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0001_10.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String SetReaderWorkFrequency(String param) {
        String ret = failedText;
        Frame_0010_05 fm = new Frame_0010_05(param);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_05.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String SetTagUpdateParam(String param) {
        String ret = failedText;
        Frame_0010_09 fm = new Frame_0010_09(param);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_09.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    /**
     * Saves the current power settings, sets every port to 24 dBm, then sends the 0101_00 frame.
     * Only the 0101_00 reply text is returned; the GetPower and SetPower results are not checked.
     * Get_0101_05 later uses the saved values.
     */
    @Override
    public String Set_0101_00(byte mode, byte value) {
        String ret = failedText;

        String curPower = GetPower();
        // A reply of "1,27&2,26" splits into two entries, so powerPortCount becomes 2. A
        // failedText reply gives one entry.
        String powers[] = curPower.split("\\&");
        powerPortCount = powers.length;
        if (powers.length > 0) {
            String tmp[] = powers[0].split(",");
            // Only a "1,<value>" first entry updates defaultPower; "1,27" stores "27". Otherwise
            // the previous value is kept.
            if(tmp.length == 2 && tmp[0].equals("1"))
                defaultPower = tmp[1];
        }
        // Two ports give "1,24&2,24"; any other count sets only port 1.
        String pow = "1,24";
        if (powerPortCount == 2) {
            pow += "&2,24";
        }
        SetPower(pow);

        Frame_0101_00 fm = new Frame_0101_00(mode, value);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0101_00.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String Stop() {
        if (link != null) {
            Frame_0010_FF epc = new Frame_0010_FF();
            link.sendFrame(epc);
            link.sendFrame(epc);
        }
        return "0";
    }

    @Override
    public String Write6B(String writeCmd) {
        String ret = "";
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        Frame_0010_41 fm = new Frame_0010_41(writeCmd);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_41.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String WriteEPC(String writeEpcCmd) {
        String ret = "";
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        Frame_0010_11 fm = new Frame_0010_11(writeEpcCmd);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_11.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }
        return ret;
    }

    @Override
    public String WriteGB(String writeCmd) {
        String ret = "";
        String powerCheck = checkPowerLimit();
        if(powerCheck != null){
            return powerCheck;
        }

        Frame_0010_51 fm = new Frame_0010_51(writeCmd);
        link.sendFrame(fm);
        fm = link.receiveFrame(Frame_0010_51.class);
        if (fm != null) {
            ret = fm.GetReturnData();
        }

        return ret;
    }
}
