/*
 * Decodes a tag report payload from an RFID reader into public fields, choosing one of three
 * decoders by tag type. Each decoder reads a fixed header and then walks type-tagged optional
 * fields. Each optional field is a type byte followed by either a fixed-size value or a
 * length-prefixed one. The 6C and 6B decoders log parse failures and keep whatever was decoded
 * before the error. The GB decoder instead rethrows with the whole payload in the message. RSSI()
 * converts the raw signal byte into a decibel figure.
 */
package com.melvanix.Models;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 标签实体
 */
public class Tag_Model {
    /**
     * 读写器名称
     */
    public String _ReaderName = "";
    /**
     * PC
     */
    public String _PC = null;
    /**
     * EPC
     */
    public String _EPC = null;


    /**
     * 标签类型
     */
    public String _TagType = "6C";
    /**
     * 天线数
     */
    public int _ANT_NUM = 0;
    /**
     * 各天线上对该标签的读取次数
     */
    public long _ANT1_COUNT = 0;
    public long _ANT2_COUNT = 0;
    public long _ANT3_COUNT = 0;
    public long _ANT4_COUNT = 0;
    public long _ANT5_COUNT = 0;
    public long _ANT6_COUNT = 0;
    public long _ANT7_COUNT = 0;
    public long _ANT8_COUNT = 0;
    public long _ANT9_COUNT = 0;
    public long _ANT10_COUNT = 0;
    public long _ANT11_COUNT = 0;
    public long _ANT12_COUNT = 0;
    public long _ANT13_COUNT = 0;
    public long _ANT14_COUNT = 0;
    public long _ANT15_COUNT = 0;
    public long _ANT16_COUNT = 0;
    public long _ANT17_COUNT = 0;
    public long _ANT18_COUNT = 0;
    public long _ANT19_COUNT = 0;
    public long _ANT20_COUNT = 0;
    public long _ANT21_COUNT = 0;
    public long _ANT22_COUNT = 0;
    public long _ANT23_COUNT = 0;
    public long _ANT24_COUNT = 0;


    /**
     * 标签读取次数
     */
    public long _TotalCount = 1;


    /**
     * RSSI
     */
    public byte _RSSI = 0;
    /**
     * 读标签或锁等操作时，操作是否成功，0-成功，其他-失败
     */
    public byte _Result = 0;
    /**
     * TID
     */
    public String _TID = "";
    /**
     * 用户数据
     */
    public String _UserData = "";
    /**
     * Target
     */
    public String _TagetData = "";
    /**
     * 是否为连续模式
     */
    public int _IsContinue = 0;
    /**
     * 连续模式序号
     */
    public byte[] _SerialNo = null;
    /**
     * 用户包号
     */
    public String _Bag = "";
    /**
     * 时间戳
     */
    public byte[] _UTC = null;
    /**
     * 频率
     */
    public int _Frequency = 0;
    /**
     * 相位角
     */
    public double _Phase = 0;
    /**
     * 读标签的时间
     */
    public String _ReadTime = "";


    /**
     * 自定义label数据
     */
    public String _EpcData = "";

    /**
     * 测温标签温度数据
     */
    public String _EMSensorData = "";

    /**
     * 振动传感标签振动数据
     */
    public String _RFSensorData = "";

    /**
     * 振动传感RSSI数据
     */
    public String _RFRSSIData = "";

    /**
     * 振动传感温度数据
     */
    public String _RFTemperatureData = "";

    /**
     * 校准温度数据
     */
    public String _RFCaliberateTemperatureData = "";


    /**
     * 存储器并行收发测温标签温度数据
     */
    public String _CABSensorData = "";

    /**
     * G2V2Authenticate challenge
     * */
    public String _G2V2Challenge = "";


    /**
     * G2V2Authenticate data
     * */
    public String _G2V2Data = "";

    /**
     * Type 0 selects the 6C decoder, 1 the 6B decoder and 2 the GB decoder. Any other value
     * decodes nothing and leaves every field at its default, including _TagType "6C". Only the GB
     * decoder passes parse failures on to the caller.
     */
    public Tag_Model(byte[] repeat, int TagType) throws Exception {
        if (TagType == 0)
            Init6C(repeat);
        else if (TagType == 1)
            Init6B(repeat);
        else if (TagType == 2)
            InitGB(repeat);
    }

    private void Init6C(byte[] paramedData) {

        try {
            // Header layout is two length bytes, that many EPC bytes, two PC bytes, then one
            // antenna byte. With an EPC length of 12, the EPC is bytes 2–13, the PC is 14–15, the
            // antenna is 16, and optional fields start at 17.
            int EPCLength = Helper_Protocol.U16BytesToInt(paramedData, 0);
            byte[] EpcData = new byte[EPCLength];
            System.arraycopy(paramedData, 2, EpcData, 0, EPCLength);
            _EPC = Helper_String.PrintHexString(EpcData);

            EpcData = new byte[2];
            System.arraycopy(paramedData, 2 + EPCLength, EpcData, 0, 2);
            _PC = Helper_String.PrintHexString(EpcData);

            _ANT_NUM = paramedData[EPCLength + 2 + 2];

            int DataOffsetLocation = EPCLength + 2 + 2 + 1;

            int nDataLength;

            // 依次解析可选字段：类型字节 + 数据，单字节字段统一在循环末尾跳过
            for (; DataOffsetLocation < paramedData.length; ) {
                // Types with a single value byte (1, 2, 6, 10) fall out of the switch to the
                // shared two-byte advance below. Every other known type moves the offset itself
                // and uses continue to skip that advance.
                byte DataRepeat = paramedData[DataOffsetLocation];
                switch (DataRepeat) {
                    case 1:
                        this._RSSI = paramedData[DataOffsetLocation + 1];
                        break;
                    case 2:
                        this._Result = paramedData[DataOffsetLocation + 1];
                        // A non-zero result stops decoding at once, so any fields after it in the
                        // payload stay at their defaults.
                        if (this._Result != 0) {
                            return;
                        }
                        break;
                    case 3:
                        // A length-prefixed field is a type byte, two length bytes, then the data,
                        // so the next field begins at offset + 3 + length.
                        nDataLength = Helper_Protocol.U16BytesToInt(paramedData, DataOffsetLocation + 1);
                        byte[] Data = new byte[nDataLength];
                        System.arraycopy(paramedData, DataOffsetLocation + 3, Data, 0, nDataLength);
                        this._TID = Helper_String.PrintHexString(Data);
                        DataOffsetLocation = DataOffsetLocation + 3 + nDataLength;
                        continue;
                    case 4:
                        nDataLength = Helper_Protocol.U16BytesToInt(paramedData, DataOffsetLocation + 1);
                        byte[] RFUserData = new byte[nDataLength];
                        System.arraycopy(paramedData, DataOffsetLocation + 3, RFUserData, 0, nDataLength);
                        this._UserData = Helper_String.PrintHexString(RFUserData);
                        DataOffsetLocation = DataOffsetLocation + 3 + nDataLength;

                        //RF
                        if (nDataLength >= 8) {
                            // When the user data has at least 8 bytes, the first 16 characters of
                            // its hex text are also kept as the calibration value.
                            this._RFCaliberateTemperatureData = _UserData.substring(0, 16);
                        }

                        continue;
                    case 5:
                        nDataLength = Helper_Protocol.U16BytesToInt(paramedData, DataOffsetLocation + 1);
                        Data = new byte[nDataLength];
                        System.arraycopy(paramedData, DataOffsetLocation + 3, Data, 0, nDataLength);
                        this._TagetData = Helper_String.PrintHexString(Data);
                        DataOffsetLocation = DataOffsetLocation + 3 + nDataLength;

                        //RF
                        if (nDataLength >= 6) {
                            // When the target data has at least 6 bytes, its hex text is cut into
                            // three consecutive 4-character pieces: characters 0–3, 4–7 and 8–11.
                            this._RFSensorData = this._TagetData.substring(0, 4);
                            this._RFRSSIData = this._TagetData.substring(4, 8);
                            this._RFTemperatureData = this._TagetData.substring(8, 12);
                        }

                        continue;
                    case 6:
                        // %02X prints the signed byte in its unsigned hex form, so parsing it back
                        // in base 16 gives 0–255. For example, byte 0xC8 (-56) becomes "C8" and
                        // then "200".
                        this._Bag = String.valueOf(Integer.valueOf(String.format("%02X", paramedData[DataOffsetLocation + 1]), 16).intValue());
                        break;
                    case 7:
                        byte[] UTCData = new byte[8];
                        System.arraycopy(paramedData, DataOffsetLocation + 1, UTCData, 0, 8);
                        this._UTC = UTCData;
                        // eg: 1426148390.696
                        double UTCSeconds = Double.valueOf(
                                Helper_Protocol.ReverseU32BytesToInt(this._UTC, 0)
                                        + "." + Helper_Protocol.ReverseU32BytesToInt(this._UTC, 4) / 1000);
                        // The cast applies to UTCSeconds before the multiply and drops the
                        // fraction, so the date and _ReadTime have whole-second resolution.
                        Date date = new Date((long) UTCSeconds * 1000);
                        this._ReadTime = getDateFormat(TimeZone.getDefault()).format(date);
                        // The timestamp has a fixed 8-byte value, so the next field starts 9 bytes
                        // on.
                        DataOffsetLocation = DataOffsetLocation + 9;
                        continue;
                    case 8:
                        byte[] SerialNo = new byte[4];
                        System.arraycopy(paramedData, DataOffsetLocation + 1, SerialNo, 0, 4);
                        this._SerialNo = SerialNo;
                        DataOffsetLocation = DataOffsetLocation + 5;
                        // Only a serial-number field marks the report as continuous mode.
                        this._IsContinue = 1;
                        continue;
                    case 9:
                        byte[] FreqData = new byte[4];
                        System.arraycopy(paramedData, DataOffsetLocation + 1, FreqData, 0, 4);
                        // Four fixed value bytes follow the type byte, so the offset moves by 5.
                        this._Frequency = Helper_Protocol.ReverseU32BytesToInt(FreqData, 0);
                        DataOffsetLocation = DataOffsetLocation + 5;
                        continue;
                    case 10:
                        // The byte is signed, so raw values 0x80–0xFF give negative angles. For
                        // example, 64 gives π and -64 gives -π.
                        this._Phase = paramedData[DataOffsetLocation + 1];
                        // The phase byte counts 128ths of a full turn; it is stored in radians.
                        this._Phase /= 128;
                        this._Phase *= 2 * Math.PI;
                        break;
                    case 11:
                        // These 8 fixed bytes are kept through Bytes2String instead of being
                        // hex-printed like most fields; 9 bytes are skipped including the type
                        // byte.
                        this._EMSensorData = Helper_String.Bytes2String(paramedData, DataOffsetLocation + 1, 8);
                        DataOffsetLocation += 9;
                        continue;
                    case 12:
                        nDataLength = Helper_Protocol.U16BytesToInt(paramedData, DataOffsetLocation + 1);
                        byte[] EpcData1 = new byte[nDataLength];
                        System.arraycopy(paramedData, DataOffsetLocation + 3, EpcData1, 0, nDataLength);
                        this._EpcData = Helper_String.PrintHexString(EpcData1);
                        DataOffsetLocation = DataOffsetLocation + 3 + nDataLength;
                        continue;
                    case 13:
                        // The challenge is a fixed 10 bytes with no length prefix, so 11 bytes are
                        // skipped.
                        byte[] ChallengeData = new byte[10];
                        System.arraycopy(paramedData, DataOffsetLocation + 1, ChallengeData, 0, 10);
                        this._G2V2Challenge = Helper_String.PrintHexString(ChallengeData);
                        DataOffsetLocation = DataOffsetLocation + 11;
                        continue;
                    case 14:
                        nDataLength = Helper_Protocol.U16BytesToInt(paramedData, DataOffsetLocation + 1);
                        byte[] G2V2Data = new byte[nDataLength];
                        System.arraycopy(paramedData, DataOffsetLocation + 3, G2V2Data, 0, nDataLength);
                        this._G2V2Data = Helper_String.PrintHexString(G2V2Data);
                        DataOffsetLocation = DataOffsetLocation + 3 + nDataLength;
                        continue;
                    case 15:
                        // Four fixed bytes are read through Bytes2String, so 5 bytes are skipped
                        // including the type byte.
                        this._CABSensorData = Helper_String.Bytes2String(paramedData, DataOffsetLocation + 1, 4);
                        DataOffsetLocation += 5;
                        continue;
                    default:
                        // 未知字段，长度无法确定，停止解析
                        return;
                }
                // Skips the type byte and its single value byte.
                DataOffsetLocation += 2;
            }
        } catch (Exception e) {
            // A short payload, such as a declared length that runs past the array end, throws from
            // arraycopy or indexing and ends up here. Fields decoded before the failure keep their
            // values, and the constructor still returns normally.
            MyLog.P("6c", "解析6C标签数据异常！" + e.getMessage());
        }
    }

    /**
     * In 6B layout, 8 identifier bytes are stored as _TID and one antenna byte sits at index 8.
     * Optional fields start at index 9. RSSI and result take two bytes each, and user data is
     * length-prefixed.
     */
    private void Init6B(byte[] paramedData) {
        try {
            this._TagType = "6B";
            byte[] EpcData = new byte[8];
            System.arraycopy(paramedData, 0, EpcData, 0, 8);

            this._TID = Helper_String.PrintHexString(EpcData);

            _ANT_NUM = paramedData[8];

            int DataOffsetLocation = 9;
            short Dlen = 0;
            byte DataRepeat;
            // The loop reads at most three fields and stops earlier once the offset reaches the
            // end of the payload.
            for (int i = 0; i < 3; i++) {
                if (DataOffsetLocation >= paramedData.length)
                    break;
                DataRepeat = paramedData[DataOffsetLocation];
                switch (DataRepeat) {
                    case 1:
                        this._RSSI = paramedData[DataOffsetLocation + 1];
                        break;
                    case 2:
                        this._Result = paramedData[DataOffsetLocation + 1];
                        if (this._Result != 0) {
                            return;
                        }
                        break;
                    case 3:
                        // The length is a short. If it comes back negative, the array allocation
                        // throws and the catch below logs the failure.
                        Dlen = Helper_String.bytesToShort(paramedData, DataOffsetLocation + 1);
                        byte[] Data1 = new byte[Dlen];
                        System.arraycopy(paramedData, DataOffsetLocation + 3, Data1, 0, Dlen);
                        this._UserData = Helper_String.PrintHexString(Data1);
                        DataOffsetLocation += 3 + Dlen;
                        continue;
                    default:
                        continue;
                }
                DataOffsetLocation += 2;
            }
        } catch (Exception e) {
            MyLog.P("6B", "解析6B标签数据异常！" + e.getMessage());
        }
    }

    /**
     * Uses the same header layout as 6C, but EPC, PC, TID and user data go through ByteToString
     * instead of PrintHexString. At most five optional fields are read.
     */
    private void InitGB(byte[] paramedData) throws Exception {
        try {
            this._TagType = "GB";
            short Dlen1;
            Dlen1 = Helper_String.bytesToShort(paramedData, 0);


            byte[] EpcData = new byte[Dlen1];
            System.arraycopy(paramedData, 2, EpcData, 0, Dlen1);
            this._EPC = Helper_String.ByteToString(EpcData);


            EpcData = new byte[2];
            System.arraycopy(paramedData, 2 + Dlen1, EpcData, 0, 2);
            this._PC = Helper_String.ByteToString(EpcData);

            _ANT_NUM = paramedData[Dlen1 + 2 + 2];

            int DataOffsetLocation = Dlen1 + 2 + 2 + 1;
            short Dlen2 = 0;

            byte DataRepeat;
            for (int i = 0; i < 5; i++) {
                if (DataOffsetLocation >= paramedData.length)
                    break;
                DataRepeat = paramedData[DataOffsetLocation];
                switch (DataRepeat) {
                    case 1:
                        this._RSSI = paramedData[DataOffsetLocation + 1];
                        break;
                    case 2:
                        this._Result = paramedData[DataOffsetLocation + 1];
                        if (this._Result != 0) {
                            return;
                        }
                        break;
                    case 3:
                        Dlen2 = Helper_String.bytesToShort(paramedData, DataOffsetLocation + 1);
                        byte[] Gb28TID = new byte[Dlen2];
                        System.arraycopy(paramedData, DataOffsetLocation + 3, Gb28TID, 0, Dlen2);
                        this._TID = Helper_String.ByteToString(Gb28TID);
                        DataOffsetLocation = DataOffsetLocation + 3 + Dlen2;
                        continue;
                    case 4:
                        Dlen2 = Helper_String.bytesToShort(paramedData, DataOffsetLocation + 1);
                        byte[] Gb28Userdata = new byte[Dlen2];
                        System.arraycopy(paramedData, DataOffsetLocation + 3, Gb28Userdata, 0, Dlen2);
                        this._UserData = Helper_String.ByteToString(Gb28Userdata);
                        DataOffsetLocation = DataOffsetLocation + 3 + Dlen2;
                        continue;
                    default:
                        continue;
                }
                DataOffsetLocation += 2;
            }

        } catch (Exception e) {
            // Any failure, including an index past the array end, is replaced by a new exception
            // whose message holds the whole payload as ByteToString text. The original exception
            // is not attached as the cause.
            throw new Exception("解析GB标签数据异常！" + Helper_String.ByteToString(paramedData));
        }
    }

    private String CalcTagRssi(byte[] paramedData) {
        byte Ich1 = paramedData[0];
        byte Qch1 = paramedData[1];
        byte Ich2 = paramedData[2];
        byte Qch2 = paramedData[3];
        double RSSI1 = 20 * Math.log10(Ich1) - Ich2 - 33 - 30;
        double RSSI2 = 20 * Math.log10(Qch1) - Qch2 - 33 - 30;
        double v1 = Math.pow(10, RSSI1 / 20);
        double v2 = Math.pow(10, RSSI2 / 20);
        double a1 = Math.sqrt(Math.pow(v1, 2) + Math.pow(v2, 2));
        double a2 = 20 * Math.log10(a1);
        Object[] o = new Object[1];
        o[0] = a2;
        return String.format("{0:0.0}", o);
    }

    /**
     * A new formatter is built on each call, so no formatter instance is shared between calls. The
     * pattern stops at seconds.
     */
    SimpleDateFormat getDateFormat(TimeZone timeZone) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(timeZone);
        return df;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * 计算信号强度
     */
    public double RSSI() {
        // The raw byte packs a 5-bit exponent in its high bits and a 3-bit mantissa in its low
        // bits. Masking with 0x1F removes the sign extension, so a negative byte such as 0x82
        // still gives exponent 16.
        int Exponent = (_RSSI >> 3) & 0x1F;
        int Mantissa = _RSSI & 0x7;
        // The value is 20·log10(2^E·(1 + M/8)) − 110. For 0x52, E is 10 and M is 2, so 1024·1.25 =
        // 1280, log10 is about 3.107, and times 20 is about 62.1, giving about −47.9. Results
        // range from −110 for byte 0 up to about 82.1 for E 31 and M 7.
        return Math.log10(Math.pow(2, Exponent) * (Mantissa / Math.pow(2, 3) + 1)) * 20 - 110;
    }
}
