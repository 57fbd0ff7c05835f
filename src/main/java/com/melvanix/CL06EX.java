package com.melvanix;

import com.melvanix.Protocol.Frame_0001_00;
import com.melvanix.Protocol.Frame_0001_02;
import com.melvanix.Protocol.Frame_0010_80;
import com.melvanix.Protocol.Frame_0010_81;
import com.melvanix.Protocol.Frame_0010_82;
import com.melvanix.Protocol.Frame_0010_83;
import com.melvanix.Protocol.Frame_0010_84;
import com.melvanix.Protocol.Frame_0010_85;
import com.melvanix.Protocol.Frame_0010_86;
import com.melvanix.Protocol.Frame_0010_87;
import com.melvanix.Protocol.Frame_0010_88;
import com.melvanix.Protocol.Frame_0010_89;
import com.melvanix.Protocol.Frame_0010_90;
import com.melvanix.Protocol.Frame_0010_91;
import com.melvanix.Protocol.Frame_0010_92;
import com.melvanix.Protocol.Frame_0010_A0;
import com.melvanix.Protocol.Frame_0010_A1;
import com.melvanix.Protocol.Frame_0010_A2;
import com.melvanix.Protocol.Frame_0010_A3;
import com.melvanix.Protocol.Frame_0010_A4;

/*
 * CL06内部通讯
 */
public class CL06EX {

    /**
     * 获取读写器的信息
     *
     * @param ReaderName 读写器名字
     * @return 返回字符串
     */
    public String GetReaderInformation(String ReaderName) {
        // An interface-identifier frame carrying "1" is sent before the information request, and
        // no reply to it is awaited; the information request follows directly on the same
        // connection.
        ModeCommunicationIdentifier(ReaderName, "1");
        // The frame type sent and the frame type awaited match in every method here, so a reply of
        // any other type does not complete the wait.
        Frame_0001_00 mframe = new Frame_0001_00();
        // The reader name must already be registered in HP_CONNECT; the value from get is used
        // without a null check.
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0001_00 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0001_00.class);
        // A null frame means no matching reply arrived, and it is reported as an empty string, the
        // same as an empty reply from the reader.
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 设置串口参数
     *
     * @param ReaderName 读写器名字
     * @param PortParams 端口参数
     * @return 返回字符串
     */
    public String SetReaderSerialPortParam(String ReaderName, String PortParams) {
        // The port parameter string goes to the frame constructor unchanged; its format is not
        // checked here.
        Frame_0001_02 mframe = new Frame_0001_02(PortParams);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0001_02 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0001_02.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 获取iso15693卡序列号
     *
     * @param ReaderName     读写器名字
     * @param HavOrNod       高频低频参数
     * @param Antennaportset 天线参数
     * @return 返回字符串
     */
    public String GetISO15693SN(String ReaderName, String HavOrNod, String Antennaportset) {
        // Both parameters are passed as strings, and their encoding is left to the frame class.
        Frame_0010_A0 mframe = new Frame_0010_A0(HavOrNod, Antennaportset);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_A0 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_A0.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 读取iso15693卡数据
     *
     * @param ReaderName    读写器名字
     * @param UID_ENALBLE   是否使用UID
     * @param BlockNo_UID   块号和UID
     * @param BlockbaseSize 块号基址。例如01
     * @return 返回字符串
     */
    public String ReadISO15693(String ReaderName, String UID_ENALBLE, String BlockNo_UID, String BlockbaseSize) {
        // The UID flag, the block and UID string and the block base are passed in that order,
        // matching the constructor.
        Frame_0010_A1 mframe = new Frame_0010_A1(UID_ENALBLE, BlockNo_UID, BlockbaseSize);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_A1 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_A1.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 写入iso15693卡数据
     *
     * @param ReaderName  读写器名字
     * @param UID_ENALBLE 是否使用UID
     * @param BlockNo_UID 块号和UID
     * @param IsWrite     是否写入
     * @param Data        数据
     * @return 返回字符串
     */
    public String WriteISO15693(String ReaderName, String UID_ENALBLE, String BlockNo_UID, String IsWrite, String Data) {
        // IsWrite and Data are passed as strings, and the reply is read the same way as for a
        // read.
        Frame_0010_A2 mframe = new Frame_0010_A2(UID_ENALBLE, BlockNo_UID, IsWrite, Data);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_A2 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_A2.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 锁定block的数据
     *
     * @param ReaderName  读写器名字
     * @param UID_ENALBLE 是否使用UID
     * @param BlockNo_UID 块号和UID
     * @return 返回字符串
     */
    public String LockISO15693(String ReaderName, String UID_ENALBLE, String BlockNo_UID) {
        // Locking uses the same UID flag and block-UID pair as the read and write calls.
        Frame_0010_A3 mframe = new Frame_0010_A3(UID_ENALBLE, BlockNo_UID);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_A3 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_A3.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 获取block 锁定状态
     *
     * @param ReaderName  读写器名字
     * @param UID_ENALBLE 是否使用UID
     * @return 返回字符串
     */
    public String GetStateISO15693(String ReaderName, String UID_ENALBLE) {
        // Only the UID flag is sent; no block number is passed for the lock-state query.
        Frame_0010_A4 mframe = new Frame_0010_A4(UID_ENALBLE);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_A4 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_A4.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 获取ISO14443A SN 数据
     *
     * @param ReaderName 读写器名字
     * @param Index      索引号
     * @param AorB       类型
     * @return 返回字符串
     */
    public String GetISO14443ASN(String ReaderName, String Index, String AorB) {
        // Index and AorB are passed unchanged to the frame, with no range check here.
        Frame_0010_80 mframe = new Frame_0010_80(Index, AorB);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_80 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_80.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 休眠iso14443a卡
     *
     * @param ReaderName 读写器名字
     * @return 返回字符串
     */
    public String HaltISO14443A(String ReaderName) {
        // Halt takes no arguments apart from the target reader.
        Frame_0010_81 mframe = new Frame_0010_81();
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_81 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_81.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 复位iso14443a卡
     *
     * @param ReaderName 读写器名字
     * @return 返回字符串
     */
    public String ResetISO14443A(String ReaderName, String type) {
        // The type string is the only payload of the reset frame.
        Frame_0010_82 mframe = new Frame_0010_82(type);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_82 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_82.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * RATS 14443A
     *
     * @param ReaderName 读写器名字
     * @return 返回字符串
     */
    public String RATSiso14443a(String ReaderName, String cqd) {
        // cqd is the only payload of the RATS frame.
        Frame_0010_83 mframe = new Frame_0010_83(cqd);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_83 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_83.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * PPS
     *
     * @param ReaderName 读写器名字
     * @param CID        编号
     * @param type       类型TypeA/TypeB
     * @return 返回字符串
     */
    public String PPSiso14443a(String ReaderName, String CID, String type) {
        // CID and type are passed in that order.
        Frame_0010_84 mframe = new Frame_0010_84(CID, type);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_84 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_84.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * APDU
     *
     * @param ReaderName 读写器名字
     * @param APDU_      APDU参数
     * @return 返回字符串
     */
    public String APDUiso14443a(String ReaderName, String APDU_) {
        // The APDU string is passed as given, with no length or format check here.
        Frame_0010_85 mframe = new Frame_0010_85(APDU_);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_85 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_85.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 取消选择iso14443a卡
     *
     * @param ReaderName 读写器名字
     * @return 返回字符串
     */
    public String DeselctISO14443A(String ReaderName) {
        // Deselect sends an empty request and waits for the matching reply.
        Frame_0010_86 mframe = new Frame_0010_86();
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_86 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_86.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 读取卡返回数据
     *
     * @param ReaderName 读写器名字
     * @return 返回字符串
     */
    public String PassthroughISO14443A(String ReaderName, String DATA) {
        // DATA is passed through to the card frame unchanged.
        Frame_0010_87 mframe = new Frame_0010_87(DATA);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_87 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_87.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * 模块升级信号
     *
     * @param ReaderName 读写器名字
     * @param DATA       升级数据
     * @return 返回字符串
     */
    public String ModeUpgradeSignal(String ReaderName, String DATA) {
        // Upgrade frames are sent without waiting for a reply, and the result is always an empty
        // string, even when sending succeeds.
        try {
            Frame_0010_88 mframe = new Frame_0010_88(DATA);
            RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
            return "";
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * 模块升级专用 通讯接口识别命令
     *
     * @param ReaderName 读写器名字
     * @param DATA       升级数据
     * @return 返回字符串
     */
    public String ModeCommunicationIdentifier(String ReaderName, String DATA) {
        try {
            Frame_0010_89 mframe = new Frame_0010_89(DATA);
            RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
            // As with the upgrade signal, no reply is read. Any exception, including a missing
            // reader name, is swallowed, so callers cannot tell a failed send from a successful
            // one.
            return "";
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * MifareOne数据读取
     *
     * @param ReaderName  读写器名字
     * @param UID_ENALBLE 是否使用UID
     * @param Key_Type    密码类型
     * @param Key_Word    密码
     * @param Block_UID   块-UID
     * @param IsOnly      读取多块数据
     * @param Block_base  块基址
     * @return 返回字符串
     */
    public String ReadMifare(String ReaderName, String UID_ENALBLE, String Key_Type, String Key_Word, String Block_UID, String IsOnly, String Block_base) {
        // The argument order must match the Frame_0010_90 constructor, with the key type and key
        // before the block-UID pair.
        Frame_0010_90 mframe = new Frame_0010_90(UID_ENALBLE, Key_Type, Key_Word, Block_UID, IsOnly, Block_base);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_90 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_90.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * MifareOne数据写入
     *
     * @param ReaderName  读写器名字
     * @param UID_ENALBLE 是否使用UID
     * @param Key_Type    密码类型
     * @param Key_Word    密码
     * @param Block_UID   块-UID
     * @param IsOnly      写入多块数据
     * @param data        需要写入的数据
     * @return 返回字符串
     */
    public String WriteMifare(String ReaderName, String UID_ENALBLE, String Key_Type, String Key_Word, String Block_UID, String IsOnly, String data) {
        // The order matches the read call, except that the data takes the place of the block base.
        Frame_0010_91 mframe = new Frame_0010_91(UID_ENALBLE, Key_Type, Key_Word, Block_UID, IsOnly, data);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_91 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_91.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }

    /**
     * MifareOne命令
     *
     * @param ReaderName  读写器名字
     * @param UID_ENALBLE 是否使用UID
     * @param Key_Type    密码类型
     * @param Key_Word    密码
     * @param Block_UID   块-UID
     * @param value       写入的值
     * @param command     命令
     * @param BlockBase   块基址
     * @return 返回字符串
     */
    public String BlockCommandMifare(String ReaderName, String UID_ENALBLE, String Key_Type, String Key_Word, String Block_UID, String value, String command, String BlockBase) {
        // The value and command come before the block base, following the Frame_0010_92
        // constructor.
        Frame_0010_92 mframe = new Frame_0010_92(UID_ENALBLE, Key_Type, Key_Word, Block_UID, value, command, BlockBase);
        RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(mframe);
        Frame_0010_92 frame = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_92.class);
        if (frame != null) {
            return frame.GetReturnData();
        }
        return "";
    }
}
