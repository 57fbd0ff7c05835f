/*
 * Drives an RFID reader over a byte-stream device link. Each request method asks the protocol
 * builder mIRcp to fill the packet from AsDevicePacket.getInstance(), then passes its bytes to
 * sendData. Replies don't come back from these calls: init connects the response parser's byte
 * listener to the link, and the parser reports through the RFID event listener. The call order is
 * init, then open, then requests, because init creates the builder, the parser and the link. A
 * true result only means a packet was built and handed to the link, not that the reader acted on
 * it.
 */
package com.garmetra.sdevice;

import android.util.Log;

import com.garmetra.devices.DeviceIo;
import com.garmetra.devices.OtgIo;
import com.garmetra.event.IOnAsDeviceRfid;
import com.garmetra.event.IOnAsDeviceRfidEvent;
import com.garmetra.event.IOnFwDownLoad;
import com.garmetra.event.IOnOtgEvent;
import com.garmetra.rfid.AsDeviceRfidChannelInfo;
import com.garmetra.rfid.AsDeviceRfidFhLbtParam;
import com.garmetra.rfid.AsDeviceRfidResponse;
import com.garmetra.rfid.AsDeviceRfidTypeCTag;

public class AsDeviceRfid {
    /**
     * Response parser, built once by the first init for the PR9200 target; it takes incoming bytes
     * from the link and raises events on mRfidEvent.
     */
    protected AsDeviceRfidResponse m_RcpRespose = null;
    /**
     * Kept so the listener can be handed to the parser whether the parser is built before or after
     * the listener is set.
     */
    protected IOnAsDeviceRfidEvent mRfidEvent = null;

    /**
     * Passed to OtgIo only when that link is constructed, so a listener set after the first OTG
     * init never reaches the existing link.
     */
    protected IOnOtgEvent mOtgEvent = null;

    /**
     * IO type from the most recent init call.
     */
    protected AsDeviceTypeConst.ioType mIoType = null;
    /**
     * Packet builder, created alongside the parser in the first init and null before it, so
     * request methods need init to have run.
     */
    protected IOnAsDeviceRfid mIRcp = null;

    /**
     * Link used for every send, open, close and plug check; null until init assigns it.
     */
    protected DeviceIo deviceIo = null;


    /**
     * OTG link cached here so repeated init calls reuse one OtgIo instead of building another.
     */
    protected DeviceIo mDeviceIoOTG = null;
    protected DeviceIo mDeviceIoBLE = null;

    /**
     * Needs deviceIo already set by init; the listener goes to the active link, not to the parser.
     */
    public void setRecvFwDownLoadListener(IOnFwDownLoad listener) {
        deviceIo.setOnFwDownReceivedEventListener(listener);
    }

    /**
     * Returns false without sending when no link exists or it is closed. A transmit failure is
     * logged and also becomes false, so callers get only a boolean. len is passed through
     * unchanged and is not checked against data.length here.
     */
    public boolean sendData(byte[] data, int len) {
        if (!isOpen())
            return false;

        try {
            deviceIo.TransmitData(data, len);
            return true;
        } catch (AsDeviceException aex) {
            Log.e(getClass().getSimpleName(), aex.toString());
            return false;
        }
    }

    /**
     * Takes the same path as sendData, through the same deviceIo and the same open check.
     */
    public boolean TcpsendData(byte[] data, int len) {
        if (!isOpen())
            return false;

        try {
            deviceIo.TransmitData(data, len);
            return true;
        } catch (AsDeviceException aex) {
            Log.e(getClass().getSimpleName(), aex.toString());
            return false;
        }
    }

    /**
     * A failure while closing is printed rather than thrown. The fields stay set, so a later open
     * reuses the same link and parser.
     */
    public void close() {
        if (deviceIo != null) {
            try {
                deviceIo.close();
            } catch (AsDeviceException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as most requests: if the builder returns false, nothing is sent and false is
     * returned.
     */
    public boolean setTriggerStopCondition(int cond, int cond_arg1, int cond_arg2) {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.setTriggerStopCondition(packet, cond, cond_arg1, cond_arg2))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    /**
     * isEnableRssi2B only chooses between the two builders; both take the same antenna, cycle and
     * repeat arguments.
     */
    public boolean startReadTags(int ant, int read_cycle, int rep_cnt, boolean isEnableRssi2B) {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (isEnableRssi2B == true) {
            if (!mIRcp.startReadTagsWithRssi(packet, ant, read_cycle, rep_cnt))
                return false;
        } else {
            if (!mIRcp.startReadTags(packet, ant, read_cycle, rep_cnt))
                return false;
        }

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean extRead(int mem_bank, int start_addr, int word_count, int rep_cnt) {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.startExtReadTags(packet, mem_bank, start_addr, word_count, rep_cnt))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    /**
     * Each flag becomes -1 when on, which casts to byte 0xFF, or 0 when off. The builder's return
     * value isn't checked here, so the packet is sent whatever the builder reports.
     */
    public boolean setReaderOnOffSettings(boolean sound_on, boolean led_on, boolean commandlog_on, boolean response_on)
    {
        int nSound = sound_on ? -1 : 0;
        int nLed = led_on ? -1 : 0;
        int nCmdLog = commandlog_on ? -1 : 0;
        int nResp = response_on ? -1 : 0;

        AsDevicePacket packet = AsDevicePacket.getInstance();

        mIRcp.setReaderSetting(packet, (byte) nSound, (byte) nLed, (byte) nCmdLog, (byte) nResp);
        return sendData(packet.packet, packet.packet_len);
    }

    /**
     * Each switch maps to 255 when on and 0 when off, and power_option passes through unchanged.
     * As in setReaderOnOffSettings, the packet is sent without checking the builder's result.
     */
    public boolean setPowerWithOption(boolean is_ant1_on, boolean is_ant2_on, boolean is_ant3_on, boolean is_ant4_on, boolean is_rfid_on, boolean is_gpio_on, int power_option)
    {
        int nAnt1 = is_ant1_on ? 255 : 0;
        int nAnt2 = is_ant2_on ? 255 : 0;
        int nAnt3 = is_ant3_on ? 255 : 0;
        int nAnt4 = is_ant4_on ? 255 : 0;
        int nRfid = is_rfid_on ? 255 : 0;
        int nGpio = is_gpio_on ? 255 : 0;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        mIRcp.setDevicePower(packet, nAnt1, nAnt2, nAnt3, nAnt4, nRfid, nGpio, power_option);
        return sendData(packet.packet, packet.packet_len);
    }

    /**
     * Uses the two-argument setDevicePower with 1 for on and 0 for off, a different encoding from
     * the 255/0 used in setPowerWithOption; the builder result is not checked.
     */
    public boolean setRfidPowerOn(boolean isRfidOn) {
        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (isRfidOn)
            mIRcp.setDevicePower(packet, 1);
        else
            mIRcp.setDevicePower(packet, 0);
        return sendData(packet.packet, packet.packet_len);
    }

    public boolean setAnticollisionMode(int ant, int slot_count, int rep_cnt, int targetAB, int operType) {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.setAntimode(packet, ant, slot_count, rep_cnt, targetAB, operType))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean getAnticollisionMode() {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.getAntiMode(packet))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean setDeviceFirmwareUpdateMode() {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.setProgramMode(packet))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    /**
     * False before init has assigned a link; afterwards the link's own plug state is returned.
     */
    public boolean isPlugged() {
        if (deviceIo == null)
            return false;
        return deviceIo.isPlugged();
    }

    //====IO Type
    public void init(AsDeviceTypeConst.ioType type) {
        // The type is recorded on every call. Parser and builder are created only on the first
        // call, and for OTG the cached link is reused or built. Because the enum has only OTG,
        // every call assigns deviceIo.
        mIoType = type;

        // Because of this guard, setDeviceType sees only the type of the first init, and the
        // parser keeps the listener it was given then unless setOnRfidEventListener replaces it.
        if (m_RcpRespose == null) {
            m_RcpRespose = new AsDeviceRfidResponse(AsDeviceRfidResponse.targetType.PR9200);
            m_RcpRespose.setRfidEvent(mRfidEvent);
            m_RcpRespose.setDeviceType(type);
            mIRcp = new Rcp9200();
        }

        // The parser's byte listener is registered on the link on each OTG init, so incoming bytes
        // always reach the current parser.
        if (mIoType == AsDeviceTypeConst.ioType.OTG) {
            if (mDeviceIoOTG == null)
                mDeviceIoOTG = new OtgIo(mOtgEvent);

            deviceIo = mDeviceIoOTG;                                                                            // otg
            deviceIo.setOnBytesAvailableListener(m_RcpRespose.getOnBytesAvailableListener());


        }

    }

    /**
     * If the parser already exists it gets the listener at once; otherwise init hands it over when
     * it builds the parser, so either call order works.
     */
    public void setOnRfidEventListener(IOnAsDeviceRfidEvent rfidEvent) {
        mRfidEvent = rfidEvent;
        if (m_RcpRespose != null) {
            m_RcpRespose.setRfidEvent(mRfidEvent);
        }
    }

    /**
     * Only stored; it takes effect only if set before the first OTG init constructs the link.
     */
    public void setOnOtgEventListener(IOnOtgEvent otgEvent) {
        mOtgEvent = otgEvent;
    }

    public boolean open() {
        boolean ret = true;
        try {
            // The parser is initialised before the link opens. Before init both the parser and the
            // link are null, the resulting exception is caught, and open returns false.
            m_RcpRespose.init();
            deviceIo.open();
            // The result comes from the link's own isOpen after opening, so an open that throws
            // nothing but leaves the link closed still gives false.
            ret = deviceIo.isOpen();
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), ex.toString());
            ret = false;
        }
        return ret;
    }

    /**
     * False until init has assigned a link.
     */
    public boolean isOpen() {
        if (deviceIo == null)
            return false;
        return deviceIo.isOpen();
    }

    //Request

    //====ISO18000-6C
    public boolean startReadTagsWithTid(int ant, int rep_cnt, int enable_rssi) {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        // The builder gets the fixed values 0xA0, 0 and 0 ahead of antenna, repeat count and RSSI
        // switch; callers can change only the last three.
        if (!mIRcp.startReadTagsEx2(packet, 0xA0, 0, 0, ant, rep_cnt, enable_rssi))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean stopReadTags() {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.stopReadTags(packet))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean getRegion()
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.getRegion(packet))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean getReaderInfo(int type)
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        // Masking keeps the low 8 bits before the byte cast, so 0x1A3 is sent as 0xA3.
        if (!mIRcp.getReaderInfo(packet, (byte)(type & 0xFF)))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean requestLeakageCal()
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.getLeakageCal(packet))
            return false;

        // Logs the built packet length before the send.
        Log.i("Leakage", "Request Leakage Data" + packet.packet_len);
        return sendData(packet.packet, packet.packet_len);
    }

    public boolean GetFrequencyHoppingMode()
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.getFreqHPMode(packet))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean setOptiFreqHoppingTable()
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.setOptimumFrequencyHoppingTable(packet))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean setSmartHoppingOnOff(boolean is_on)
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.setSmartHoppingOnOFF(packet, is_on))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean getChannel()
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.getCurrChannel(packet))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean setChannel(int num, int offset)
    {
        // Number and offset go into a fresh channel info object for the builder.
        AsDeviceRfidChannelInfo chinfo = new AsDeviceRfidChannelInfo();
        chinfo.channel_num = num;
        chinfo.channel_offset = offset;

        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.setCurrChannel(packet, chinfo))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean getSession()
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.getSession(packet))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean setSession(int session)
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.setSession(packet, session))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean getFhLbtParam()
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.getFhLbtParam(packet))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean setFhLbtParam(int readtime, int idletime, int sensetime, int lbtlevel, int fhmode, int lbtmode, int cwmode)
    {
        // The seven arguments are copied one to one into a fresh parameter object; no range checks
        // happen here.
        AsDeviceRfidFhLbtParam param = new AsDeviceRfidFhLbtParam();
        param.readtime = readtime;
        param.idletime = idletime;
        param.sensetime = sensetime;
        param.lbtlevel = lbtlevel;
        param.fhmode = fhmode;
        param.lbtmode = lbtmode;
        param.cwmode = cwmode;

        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.setFhLbtParam(packet, param))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean getOutputPowerLevel()
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.getOutputPowerLevel(packet))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean setOutputPowerLevel(int level)
    {
        // Logs the requested level; the packet comes from the OTG-specific power builder.
        Log.i("Power", "Power"+level);
        AsDevicePacket packet = AsDevicePacket.getInstance();

        if (!mIRcp.setOtgOutputPowerLevel(packet, level))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean readUserMemory(byte[] epc, int word_cnt, int menory_bank) {
        // The EPC bytes, the bank and word_cnt go into the tag info passed to the builder.
        AsDeviceRfidTypeCTag info = new AsDeviceRfidTypeCTag(epc.length, word_cnt);
        // Reading epc.length above dereferences epc, so a null EPC throws NullPointerException
        // before any packet is built. word_cnt both sizes the info and becomes its data_length.
        info.epc = epc;
        info.memory_bank = menory_bank;
        info.data_length = word_cnt;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.ReadTypeCUserData(packet, info))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean readFromTagMemory(long password, byte[] epc, int memory_bank, int start_address, int data_length) {
        // data_length both sizes the info and is stored as the length to read; the password
        // travels as a long.
        AsDeviceRfidTypeCTag info = new AsDeviceRfidTypeCTag(epc.length, data_length);
        info.password = password;
        info.epc = epc;
        info.memory_bank = memory_bank;
        info.start_address = start_address;
        info.data_length = data_length;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.readFromTagMemory(packet, info))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean readFromTagMemoryParam(long password, byte[] epc, int memory_bank, int start_address, int data_length, int on_off) {
        // Same fields as readFromTagMemory, but on_off goes to the builder as a separate argument.
        AsDeviceRfidTypeCTag info = new AsDeviceRfidTypeCTag(epc.length, data_length);
        info.password = password;
        info.epc = epc;
        info.memory_bank = memory_bank;
        info.start_address = start_address;
        info.data_length = data_length;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.readFromTagMemoryParam(packet, info, on_off))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean readFromTagMemoryLong(long password, byte[] epc, int memory_bank, int start_address, int data_length) {
        // Same fields as readFromTagMemory; only the builder call, readLongTag, differs.
        AsDeviceRfidTypeCTag info = new AsDeviceRfidTypeCTag(epc.length, data_length);
        info.password = password;
        info.epc = epc;
        info.memory_bank = memory_bank;
        info.start_address = start_address;
        info.data_length = data_length;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.readLongTag(packet, info))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean getFreqHoppingTable()
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.getFreqHoppingTable(packet))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    //ISO 18000 - 6C
    public boolean writeToTagMemory(long password, byte[] epc, int memory_bank, int start_address, byte[] data) {
        // The info is sized in 16-bit words as data.length / 2, so 8 bytes give 4 words and an odd
        // 5 bytes give 2. Only data is stored; data_length is not set here.
        AsDeviceRfidTypeCTag info = new AsDeviceRfidTypeCTag(epc.length, data.length / 2);
        info.password = password;
        info.epc = epc;
        info.memory_bank = memory_bank;
        info.start_address = start_address;
        info.data = data;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.writeToTagMemory(packet, info))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean writeToTagMemoryParam(long password, byte[] epc, int memory_bank, int start_address, byte[] data, int on_off) {
        // Same word sizing and fields as writeToTagMemory; on_off goes to the builder separately.
        AsDeviceRfidTypeCTag info = new AsDeviceRfidTypeCTag(epc.length, data.length / 2);
        info.password = password;
        info.epc = epc;
        info.memory_bank = memory_bank;
        info.start_address = start_address;
        info.data = data;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.writeToTagMemoryParam(packet, info, on_off))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean blockwriteToTagMemory(long password, byte[] epc, int memory_bank, int start_address, byte[] data) {
        // Same word sizing and fields as writeToTagMemory, built by the block-write builder.
        AsDeviceRfidTypeCTag info = new AsDeviceRfidTypeCTag(epc.length, data.length / 2);
        info.password = password;
        info.epc = epc;
        info.memory_bank = memory_bank;
        info.start_address = start_address;
        info.data = data;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.blockwriteToTagMemory(packet, info))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean blockeraseTagMemory(long password, byte[] epc, int memory_bank, int start_address, int erase_bit_length) {
        // erase_bit_length both sizes the info and is stored as data_length, just as it is passed
        // in.
        AsDeviceRfidTypeCTag info = new AsDeviceRfidTypeCTag(epc.length, erase_bit_length);
        info.password = password;
        info.epc = epc;
        info.memory_bank = memory_bank;
        info.start_address = start_address;
        info.data_length = erase_bit_length;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.blockeraseTagMemory(packet, info))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean killTag(long password, byte[] epc) {
        // Sized with zero data words, because a kill carries only the password and EPC; recom is
        // set to 0.
        AsDeviceRfidTypeCTag info = new AsDeviceRfidTypeCTag(epc.length, 0);
        info.password = password;
        info.epc = epc;
        info.recom = 0;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.killTag(packet, info))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean lockTagMemory(long password, byte[] epc, int lock_mask) {
        // Sized with zero data words; lock_mask is stored on the info for the builder.
        AsDeviceRfidTypeCTag info = new AsDeviceRfidTypeCTag(epc.length, 0);
        info.password = password;
        info.epc = epc;
        info.lock_mask = lock_mask;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        if (!mIRcp.lockTagMemory(packet, info))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean lockTagMemoryParam(long password, byte[] epc, int lock_mask, int specify_select) {
        AsDeviceRfidTypeCTag info = new AsDeviceRfidTypeCTag(epc.length, 0);
        info.password = password;
        info.epc = epc;
        info.lock_mask = lock_mask;

        AsDevicePacket packet = AsDevicePacket.getInstance();
        // specify_select goes to the builder beside the info rather than being stored on it.
        if (!mIRcp.lockTagMemoryParam(packet, info, specify_select))
            return false;

        return sendData(packet.packet, packet.packet_len);
    }

    public boolean updateRegistry()
    {
        AsDevicePacket packet = AsDevicePacket.getInstance();
        // The builder is called with 1 and its result is not checked, so the packet is always
        // passed to sendData.
        mIRcp.updateRegistry(packet, 1);
        return sendData(packet.packet, packet.packet_len);
    }
}
