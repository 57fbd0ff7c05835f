/*
 * Turns raw byte chunks from a device into parsed reader events. The listener returned by
 * getOnBytesAvailableListener checks the time gap and the leading bytes of each chunk to decide
 * whether it may begin a new frame. It then feeds every byte to DevidePaket, a state machine that
 * builds a frame of 0xBB, type, code, two length bytes, payload, 0x7E and two CRC bytes. A frame
 * that passes the CRC check goes to parse9200RxData, which switches on the code byte and calls the
 * IOnAsDeviceRfidEvent set by setRfidEvent. The receive-state counters are static, so all
 * instances share them, while the byte buffer belongs to each instance.
 */
package com.garmetra.rfid;

import android.util.Log;

import com.garmetra.common.OnBytesAvailableListener;
import com.garmetra.event.IOnAsDeviceRfidEvent;
import com.garmetra.sdevice.AsDeviceLib;
import com.garmetra.sdevice.AsDeviceTypeConst;
import com.garmetra.utility.BitShifter;
import com.garmetra.utility.Logger;

import java.util.ArrayList;
import java.util.List;

public class AsDeviceRfidResponse {
    /**
     * These state values double as indices into mIncoming: the start byte sits at 0 and the length
     * bytes at 3 and 4, which the length step relies on.
     */
    private static final byte RECV_PKT_START = 0;
    private static final byte RECV_PKT_MSG_TYPE = 1;
    private static final byte RECV_PKT_MSG_CODE = 2;
    private static final byte RECV_PKT_LEN_H = 3;
    private static final byte RECV_PKT_LEN_L = 4;
    private static final byte RECV_PKT_PAYLOAD = 5;
    private static final byte RECV_PKT_PAYLOAD_E = 6;
    private static final byte RECV_PKT_CRC_H = 7;
    private static final byte RECV_PKT_CRC_L = 8;

    /**
     * Static, so one receive position is shared by every instance; its default of 0 is
     * RECV_PKT_START.
     */
    private static int m_nRecvState;
    /**
     * Payload length read from the frame header; m_nPayLoadCnt counts the payload bytes taken so
     * far.
     */
    private static int m_nPktLen;
    private static int m_nPayLoadCnt;

    AsDeviceTypeConst.ioType m_nType;

    final int ADC_ARRAY_LEN = 10;
    final int ADC_INIT = -1;
    int[] adcArray = new int[ADC_ARRAY_LEN];
    StringBuilder mSb = new StringBuilder();

    public enum targetType {
        PR9200
    }

    /**
     * The type argument is not stored; static receive fields already start at RECV_PKT_START, and
     * init clears any partial frame.
     */
    public AsDeviceRfidResponse(targetType type) {
        adcArray[0] = ADC_INIT;
    }

    public void setDeviceType(AsDeviceTypeConst.ioType nType) {
        Log.i("iO", "RECV" + nType);
        m_nType = nType;
    }

    /**
     * Register this listener with the byte source; every chunk it receives drives the frame parser
     * below.
     */
    public OnBytesAvailableListener getOnBytesAvailableListener() {
        return mListener;
    }

    public IOnAsDeviceRfidEvent mRfidEvent = null;

    /**
     * Set a listener for Rfid events.
     *
     * @param rfidEvent IOnAsDeviceRfidEvent
     */
    public void setRfidEvent(IOnAsDeviceRfidEvent rfidEvent) {
        // While this is null, parsed frames produce no callbacks; the battery case still logs its
        // percentage.
        mRfidEvent = rfidEvent;
    }

    /**
     * Boxed bytes of the frame being assembled, cleared whenever a frame completes, fails or
     * restarts.
     */
    private List<Byte> mIncoming = new ArrayList<Byte>();
    /**
     * Time of the previous chunk; GetTimeOutCheck updates it on every call.
     */
    long oldTime = System.currentTimeMillis();
    private OnBytesAvailableListener mListener = new OnBytesAvailableListener() {
        @Override
        public void onBytesAvailable(byte[] data) {
            // 1. timeout check
            boolean bReset = false;
            // True when the gap since the last chunk is long enough that this chunk may start a
            // new frame.
            bReset = GetTimeOutCheck(data);

            // A reset is kept only when the chunk starts with 0xBB followed by a type byte of 1 or
            // 2, or is the single byte 0xBB; after a 150 ms gap, [0xBB, 0x01, ...] restarts the
            // parser while [0x12, ...] continues the current frame.
            if (bReset) {
                // check the first header
                if (data.length > 1) {
                    if (data[0] == (byte) 0xBB && ((data[1] == 1) | (data[1] == 2))) {
                        bReset = true;
                    } else {
                        bReset = false;
                    }
                } else if (data[0] == (byte) 0xBB) {
                    bReset = true;
                } else {
                    bReset = false;
                }
            }

            // 2. protocol, set, read
            for (int i = 0; i < data.length; i++) {
                // Only the first byte carries the reset; the rest of the chunk continues from
                // whatever state that byte leaves.
                if (i == 0) {
                    DevidePaket(data[i], bReset);
                } else {
                    DevidePaket(data[i], false);
                }
            }
        }

        @Override
        public void onBytesAvailable2(byte[] data) {
        }
    };

    /**
     * arrBuf is one whole frame as ints in 0..255: five header bytes, then the payload, whose
     * length comes from bytes 3 and 4, then the trailer. The payload is copied to mdata and
     * dispatched on the code byte.
     */
    public void parse9200RxData(int[] arrBuf) {
        Logger logger = Logger.getInstance();
        logger.addLogDataBuffer(0, arrBuf);

        // Index 3 is the length high byte; the two post-increments read bytes 3 and 4.
        int nParseIndex = 3;
        int nLen = (arrBuf[nParseIndex++] & 0xFF) << 8 | (arrBuf[nParseIndex++] & 0xFF);
        // Rejects a length that would run past the buffer; a 10-element frame allows nLen up to 5.
        if (nLen > arrBuf.length - (2 + 1 + 2)) {
            return;
        }
        // Casting to byte lets codes of 0x80 and above match the (byte) case labels, e.g. 0xFF
        // becomes -1.
        byte ResCmd = (byte) arrBuf[2];
        int[] mdata = new int[nLen];
        System.arraycopy(arrBuf, 2 + 1 + 2 /* 헤더길이 */, mdata, 0, nLen);
        switch (ResCmd) {
            case (byte) 0xFF:
                if (mRfidEvent != null) {
                    mRfidEvent.onFailureReceived(mdata);
                }
                break;
            case 0x01:
                if (mRfidEvent != null) {
                    mRfidEvent.onResetReceived();
                }
                break;
            case 0x03: {
                if (mRfidEvent != null) {
                    char buffer[] = new char[mdata.length];
                    for (int i = 0; i < mdata.length; i++) {
                        buffer[i] = (char) (mdata[i] & 0xFF);
                    }
                    // Each payload byte becomes one char.
                    String sVer = new String(buffer, 0, buffer.length);
                    // The version callback fires only for text containing "RED4"; the 0xB0 and
                    // 0xB1 checks below run either way.
                    if (sVer.contains("RED4"))
                        mRfidEvent.onReceivedRFIDModuleVersion(sVer);

                    // A 0xB0 reply must have at least 20 payload bytes because indices up to 19
                    // are read.
                    if (nLen > 19 && (mdata[0] & 0xFF) == 0xB0) {
                        String sinfo = AsDeviceLib.int2str(mdata);

                        // Two-byte fields are high byte times 256 plus low byte; mdata[3]=1 and
                        // mdata[4]=2 give 258.
                        int sdk_version = (mdata[3] * 256 + mdata[4]);
                        int app_version = (mdata[5] * 256 + mdata[6]);
                        int carrier_power = Integer.parseInt(sinfo.substring(14, 18), 16);
                        int sen = Integer.parseInt(sinfo.substring(18, 22), 16);
                        int signal_power = Integer.parseInt(sinfo.substring(22, 24), 16);
                        int born_default = Integer.parseInt(sinfo.substring(24, 26), 16);
                        int loop_count = Integer.parseInt(sinfo.substring(26, 28), 16);
                        int pS = (mdata[14] * 256 + mdata[15]);
                        int otp = (mdata[16] * 256 + mdata[17]);
                        int eeprom = (mdata[18] * 256 + mdata[19]);

                        mRfidEvent.onReaderInfoReceived(sdk_version, app_version, carrier_power, sen, signal_power, born_default, loop_count, pS, otp, eeprom);
                    } else if (nLen > 32 && (mdata[0] & 0xFF) == 0xB1) {
                        StringBuilder ver1 = new StringBuilder();
                        StringBuilder ver2 = new StringBuilder();
                        StringBuilder ver3 = new StringBuilder();
                        for (int i = 3; i < 13; i++) {
                            ver1.append((char) (mdata[i]));
                        }
                        for (int i = 13; i < 23; i++) {
                            ver2.append((char) (mdata[i]));
                        }
                        for (int i = 23; i < 33; i++) {
                            ver3.append((char) (mdata[i]));
                        }
                        mRfidEvent.onReaderAboutInfo(ver1.toString(), ver2.toString(), ver3.toString(), (byte) mdata[1]);
                    }
                }
            }
            break;
            case 0x06:
                if (mRfidEvent != null) {
                    mRfidEvent.onRegionReceived(mdata[0]);
                }
                break;
            case 0x07:
                if (mRfidEvent != null) {
                    mRfidEvent.didReceiveRegion(mdata[0]);
                }
                break;
            // These codes are consumed silently: no callback, and they do not fall through to
            // onSuccessReceived.
            case 0x08:
            case (byte) 0xAB:
            case (byte) 0xD6:
            case (byte) 0xED:
            case 0x37:
            case 0x3D:
                break;
            // Payload is the raw reading, its minimum and maximum, and an optional fourth byte
            // that defaults to 16 when only three bytes arrive.
            case (byte) 0xDD: {
                int nBattery = mdata[0] & 0xff;
                int nBatteryMin = mdata[1] & 0xff;
                int nBatteryMax = mdata[2] & 0xff;

                int nScale = mdata.length > 3 ? (mdata[3] & 0xff) : 16;

                // Equal bounds would divide by zero, so the range is widened by one.
                if (nBatteryMin == nBatteryMax) {
                    nBatteryMax++;
                }

                // Reading 180, min 150, max 210 gives (30 * 100) / 60 = 50; results outside 0..100
                // are clamped.
                int nBatt = ((nBattery - nBatteryMin) * 100) / (nBatteryMax - nBatteryMin);

                if (nBatt > 100) {
                    nBatt = 100;
                } else if (nBatt < 0) {
                    nBatt = 0;
                }

                Logger.getInstance().addLogData(2,
                        "Battery:" + nBatt);
                if (mRfidEvent != null) {
                    mRfidEvent.onBatteryStateReceived(nBatt, nScale);
                }
                break;
            }
            // Times are big-endian pairs from bytes 0 to 5 and modes come from bytes 8 and 9; the
            // RSSI level (-740) and target mode (0) are fixed values, not read from the payload.
            case 0x13:
                if (mRfidEvent != null) {
                    int fh_time = mdata[0] * 256 + mdata[1];
                    int searth_time = mdata[2] * 256 + mdata[3];
                    int read_time = mdata[4] * 256 + mdata[5];
                    int rssi_level = -740;
                    int ConCarrierMode = mdata[8];
                    int FreHopMode = mdata[9];
                    int targetMode = 0;
                    mRfidEvent.onFhLbtReceived(fh_time, searth_time, read_time, rssi_level, ConCarrierMode, FreHopMode, targetMode);
                }
                break;
            // Three big-endian two-byte levels from payload bytes 0 to 5.
            case 0x15:
                if (mRfidEvent != null) {
                    int lev1 = mdata[0] * 256 + mdata[1];
                    int lev2 = mdata[2] * 256 + mdata[3];
                    int lev3 = mdata[4] * 256 + mdata[5];
                    mRfidEvent.onTxPowerLevelReceived(lev1, lev2, lev3);
                }
                break;
            case 0x11:
                if (mRfidEvent != null) {
                    int fre_channel = mdata[0];
                    int useCount = mdata[1];
                    mRfidEvent.onChannelReceived(fre_channel, useCount);
                }
                break;
            case 0x0B:
                if (mRfidEvent != null) {
                    mRfidEvent.onSelectParamReceived(mdata);
                }
                break;
            case 0x0D:
                if (mRfidEvent != null) {
                    mRfidEvent.onQueryParamReceived(mdata);
                }
                break;
            case 0x2E:
                if (mRfidEvent != null) {
                    int selected_session = mdata[0];
                    mRfidEvent.onSessionReceived(selected_session);
                }
                break;
            case 0x22:
                if (mRfidEvent != null) {
                    Logger.getInstance().addLogData(2,
                            "RCP_CMD_READ_C_UII");
                    mRfidEvent.onTagReceived(mdata);
                }
                break;
            case 0x29:
                if (mRfidEvent != null) {
                    mRfidEvent.onTagMemoryReceived(mdata);
                }
                break;
            // The fifth value comes from the payload only when it is exactly five bytes long;
            // otherwise 0 is passed.
            case 0x34:
                if (mRfidEvent != null) {
                    if (nLen == 5) {
                        mRfidEvent.onReceiveAntimode(mdata[0], mdata[1], mdata[2], mdata[3], mdata[4]);
                    } else {
                        mRfidEvent.onReceiveAntimode(mdata[0], mdata[1], mdata[2], mdata[3], 0);
                    }
                }
                break;
            // The payload splits into a leading tag ID part, sized from its first byte, and the
            // remaining bytes sent as the second array.
            case 0x25: {
                System.out.println("0. dest = " + mdata[0]);
                if (mRfidEvent != null) {
                    System.out.println("1. dest = " + mdata[0]);

                    // A one-byte payload carries nothing to split, so no callback is made.
                    if (nLen == 1) {
                        break;
                    }

                    // First byte 0x30 gives ((48 >> 2) & 0xFE) + 2 = 14 bytes for the first array.
                    int nEpclen = getPcEpcLength(mdata[0]);
                    // A computed length longer than the payload drops the frame instead of
                    // overrunning the copy.
                    if (nEpclen > nLen) {
                        break;
                    }
                    int[] pdata = new int[nEpclen];
                    int[] ppidata = new int[nLen - nEpclen];

                    System.arraycopy(mdata, 0, pdata, 0, pdata.length);
                    System.arraycopy(mdata, pdata.length, ppidata, 0, ppidata.length);

                    mRfidEvent.onTagWithTidReceived(pdata, ppidata);
                }
                break;
            }
            case 0x23: {
                // the last four payload bytes carry the I/Q amplitudes and gains
                if (nLen < 4) {
                    break;
                }
                int nEpcLength = (nLen - 4);

                int Icmp1 = mdata[nEpcLength] & 0xFF;
                int Qcmp1 = mdata[nEpcLength + 1] & 0xFF;
                int IcmpG = mdata[nEpcLength + 2] & 0xFF;
                int QcmpG = mdata[nEpcLength + 3] & 0xFF;

                // Each amplitude is taken to 20 * log10(value) minus its gain and 63, then back to
                // linear; the result is the magnitude of the I/Q pair in dB, truncated. I=Q=100
                // with zero gains gives about -19.99, which becomes -19; if both amplitudes are 0
                // the log is negative infinity and the cast yields Integer.MIN_VALUE.
                double Icmp2 = Math.pow(
                        10,
                        ((Math.log10(Icmp1) * 20) - IcmpG - 33 - 30) / 20);
                double Qcmp2 = Math.pow(
                        10,
                        ((Math.log10(Qcmp1) * 20) - QcmpG - 33 - 30) / 20);
                int nData = (int) ((Math.log10(Math.sqrt(Math
                        .pow(Icmp2, 2) + Math.pow(Qcmp2, 2))) * 20));

                // The tag ID is everything before the four trailing bytes.
                int[] pdata = new int[nEpcLength];
                System.arraycopy(mdata, 0, pdata, 0, pdata.length);
                if (mRfidEvent != null) {
                    mRfidEvent.onTagWithRssiReceived(pdata, nData);
                }
                break;
            }
            // Only a payload of exactly seven bytes is reported.
            case (byte) 0xCA:
                if (mRfidEvent != null && nLen == 7) {
                    mRfidEvent.onReceivedLeakageData(mdata[0], mdata[1], mdata[2], mdata[3], mdata[4], mdata[5], mdata[6]);
                }
                break;
            case (byte) 0xE5:
                if (mRfidEvent != null) {
                    mRfidEvent.onReceiveSmartMode(mdata[0]);
                }
                break;

            case (byte) 0xE6:
                if (mRfidEvent != null) {
                    mRfidEvent.didSetSmartMode(mdata[0]);
                }
                break;

            case (byte) 0xE4:
                if (mRfidEvent != null) {
                    mRfidEvent.didSetOptiFreqHPTable(mdata[0]);
                }
                break;

            case (byte) 0xD2:
                if (mRfidEvent != null) {
                    mRfidEvent.didUpdateRegistry(mdata[0]);
                }
                break;

            case 0x2A: {
                if (mRfidEvent != null) {
                    mRfidEvent.onTagMemoryLongReceived(mdata);
                }
                break;
            }

            // The copy starts at frame index 7, the five header bytes plus the two count bytes,
            // and takes the nLen - 2 bytes after them.
            case 0x4D:
                if (mRfidEvent != null && nLen >= 2) {
                    // the first two payload bytes give the shift count for the following data
                    int[] shifted = new int[nLen - 2];
                    System.arraycopy(arrBuf, 7, shifted, 0, shifted.length);
                    BitShifter.bit_array_shift_l(shifted, (mdata[0] & 0xFF) << 8 | (mdata[1] & 0xFF), 1);
                }
                break;

            // Any other code reports the raw payload and the signed code byte.
            default:
                if (mRfidEvent != null) {
                    mRfidEvent.onSuccessReceived(mdata, ResCmd);
                }
                break;
        }
    }

    /**
     * Drops any partial frame and restarts at the start state; the state fields are static, so
     * this also resets parsing for every other instance.
     */
    public void init() {
        m_nRecvState = RECV_PKT_START;
        m_nPktLen = 0;
        m_nPayLoadCnt = 0;
        mIncoming.clear();
        adcArray[0] = ADC_INIT;
    }

    /**
     * Consumes one byte per call. A frame with two payload bytes is BB 01 03 00 02 xx yy 7E c1 c2,
     * ten bytes in all; a zero length goes straight to the 0x7E check.
     */
    private synchronized void DevidePaket(byte bData, boolean bReset) {

        // Forcing the start state discards any partial frame; this byte is then tested as a new
        // 0xBB.
        if (bReset) {
            m_nRecvState = 0;
        }

        switch (m_nRecvState) {
            //Start code
            case RECV_PKT_START:
                // Bytes other than 0xBB are skipped while waiting for a start.
                m_nPktLen = 0;
                m_nPayLoadCnt = 0;
                mIncoming.clear();
                if ((byte) 0xBB == bData) {
                    mIncoming.add(bData);
                    m_nRecvState = RECV_PKT_MSG_TYPE;
                }
                //Message type
                break;
            case RECV_PKT_MSG_TYPE:
                mIncoming.add(bData);
                m_nRecvState = RECV_PKT_MSG_CODE;
                //Command code
                break;
            case RECV_PKT_MSG_CODE:
                mIncoming.add(bData);
                m_nRecvState = RECV_PKT_LEN_H;
                // Packet length 1-2 byte
                break;
            case RECV_PKT_LEN_H:
                mIncoming.add(bData);
                m_nRecvState = RECV_PKT_LEN_L;
                break;
            case RECV_PKT_LEN_L:
                mIncoming.add(bData);
                m_nPktLen = (mIncoming.get(RECV_PKT_LEN_H) & 0xff) << 8 | (mIncoming.get(RECV_PKT_LEN_L) & 0xff);
                if (m_nPktLen == 0) {
                    m_nRecvState = RECV_PKT_PAYLOAD_E;
                } else {
                    m_nRecvState = RECV_PKT_PAYLOAD;
                }
                break;
            case RECV_PKT_PAYLOAD:
                mIncoming.add(bData);

                // The pre-increment counts this byte before comparing, so the state changes on the
                // last payload byte.
                if (++m_nPayLoadCnt == m_nPktLen) {
                    m_nRecvState = RECV_PKT_PAYLOAD_E;
                }
                break;
            case RECV_PKT_PAYLOAD_E:
                // A byte other than 0x7E discards the frame, and that byte itself is not tested as
                // a new 0xBB start.
                if (((byte) 0x7E) == bData) {
                    mIncoming.add(bData);
                    m_nRecvState = RECV_PKT_CRC_H;
                } else {
                    m_nRecvState = RECV_PKT_START;
                    mIncoming.clear();
                }
                break;
            case RECV_PKT_CRC_H:
                mIncoming.add(bData);
                m_nRecvState = RECV_PKT_CRC_L;
                break;
            case RECV_PKT_CRC_L:
                // last CRC byte, packet complete
                mIncoming.add(bData);

                // Unboxes the frame into ints in 0..255, the form parse9200RxData and Chk_CRC
                // take.
                int[] arrBuf = new int[mIncoming.size()];
                Byte[] bytes = mIncoming.toArray(new Byte[0]);

                int i = 0;
                for (Byte b : bytes) {
                    arrBuf[i++] = b & 0xff;
                }

                for (int ai = 0; ai < arrBuf.length; ai++) {
                    String.format("%02X ", arrBuf[ai]);
                }

                // A frame that AsDeviceLib.Chk_CRC rejects is dropped and the parser waits for the
                // next 0xBB.
                if (!AsDeviceLib.Chk_CRC(arrBuf)) {
                    mIncoming.clear();
                    m_nRecvState = RECV_PKT_START;
                    return;
                }
                // Only frames whose type byte has a zero high nibble are parsed: 0x01 or 0x02
                // pass, 0x10 does not.
                if ((arrBuf[1] & 0xF0) == 0) {
                    parse9200RxData(arrBuf);
                }
                // Every completed frame, parsed or not, returns the parser to the start state.
                m_nRecvState = RECV_PKT_START;
        }
    }

    /**
     * Gaps under 30 ms, or under 100 ms for chunks under 20 bytes, count as continuation; anything
     * else allows a reset. A 50 ms gap with a 25-byte chunk returns true.
     */
    private boolean GetTimeOutCheck(byte[] data) {
        boolean bReset = false;
        long currentTime = System.currentTimeMillis();
        long gapTime = currentTime - oldTime;
        oldTime = currentTime;
        if (gapTime < 30) {
            bReset = false;
        } else if (gapTime < 100 && data.length < 20) {
            bReset = false;
        } else {
            bReset = true;
        }
        return bReset;
    }

    /**
     * Takes bits 7 to 3 of the byte, doubles them and adds 2, so a count of 6 in those bits gives
     * 14.
     */
    private int getPcEpcLength(int nPc) {
        return ((nPc >> 2) & 0xFE) + 2;
    }
}
