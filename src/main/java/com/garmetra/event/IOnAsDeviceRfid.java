package com.garmetra.event;

import com.garmetra.rfid.AsDeviceRfidChannelInfo;
import com.garmetra.rfid.AsDeviceRfidFhLbtParam;
import com.garmetra.rfid.AsDeviceRfidTypeCQuery;
import com.garmetra.rfid.AsDeviceRfidTypeCSelect;
import com.garmetra.rfid.AsDeviceRfidTypeCTag;
import com.garmetra.sdevice.AsDevicePacket;

/**
 * @interface IOnAsDeviceRfid
 * @brief This interface uses for sending data to the reader.
 */

public interface IOnAsDeviceRfid {

    /**
     * @brief This command resets the reader.
     * @param [in] app_handler : callback handler (current activity)
     */
    boolean resetReader(AsDevicePacket app_handler);

    /**
     * @brief This command sets Inventory cycle operation.
     * @param [in] app_handler : callback handler (current activity)
     * @param [in] nType : select the antenna.
     *           - Single mode  : 0 / Auto Search mode : 1
     *           - Hopping Mode : 4 / Multi Antenna Mode : 5
     * @param [in] nAntenna : antenna number
     *           - Common      : 0x01 ~ 0x10
     *           - Multi mode : 1 0101  => antenna 1 and 3
     * @param [in] nBondEPC : Do Not change value
     * @return
     */
    boolean startReadTags(AsDevicePacket app_handler, int nType, int nAntenna, int nBondEPC);

    /**
     * @brief This command sets Inventory cycle operation.
     * @param [in] app_handler : callback handler (current activity)
     * @param [in] nType : select the antenna.
     *           - Single mode  : 0 / Auto Search mode : 1
     *           - Hopping Mode : 4 / Multi Antenna Mode : 5
     * @param [in] nAntenna : antenna number
     *           - Common      : 0x01 ~ 0x10
     *           - Multi mode : 1 0101  => antenna 1 and 3
     * @param [in] nbEPC : Do Not change value
     * @return
     */
    boolean startReadTagsWithTid(AsDevicePacket app_handler, int nType, int nAntenna, int nbEPC);

    /**
     * @brief This command sets Inventory cycle operation.
     * @param [in] app_handler : callback handler (current activity)
     * @param [in] nType : select the antenna.
     *           - Single mode  : 0 / Auto Search mode : 1
     *           - Hopping Mode : 4 / Multi Antenna Mode : 5
     * @param [in] nAntenna : antenna number
     *           - Common      : 0x01 ~ 0x10
     *           - Multi mode : 1 0101  => antenna 1 and 3
     * @param [in] nBondEPC : Do Not change value
     * @return
     */
    boolean startReadTagsWithRssi(AsDevicePacket app_handler, int nType, int nAntenna, int nBondEPC);


    /**
     * @brief This command sets Inventory cycle operation.
     * @param [in] app_handler : callback handler (current activity)
     * @param [in] iType : select the antenna.
     *           - Single mode  : 0 / Auto Search mode : 1
     *           - Hopping Mode : 4 / Multi Antenna Mode : 5
     * @param [in] iAntenna : antenna number
     *           - Common      : 0x01 ~ 0x10
     *           - Multi mode : 1 0101  => antenna 1 and 3
     * @param [in] iStopValue : Do Not change value
     * @param [in] iSense : Do Not change value
     * @return
     */
    boolean startExtReadTags(AsDevicePacket app_handler, int iType, int iAntenna, int iStopValue, int iSense);


    /**
     * @brief This command is using for tag reading with authentication.
     * @param [in] app_handler : callback handler (current activity)
     * @param [in] isOnOff : [TRUE] will be able to reading tag with auth...
     * @param [in] Epc : array for encrypting data...
     * @param [in] Authdata : received from universal_app
     */
    boolean authentication(AsDevicePacket app_handler, boolean isOnOff, byte[] Epc, byte[] Authdata);

    /**
     * @brief This command is extended command for using to udp.
     * @param [in] app_handler : callback handler (current activity)
     * @param [in] Password : received from universal_app used by encryption while sending...
     * @param [in] Epc : array used by encryption while sending...
     * @return
     */
    boolean authenticationEx(AsDevicePacket app_handler, boolean nAuthStage, byte[] Password, byte[] Epc);

    /**
     * @brief This command stops the inventory cycle operation.
     * @param [in] app_handler : callback handler (current activity)
     * @return
     */
    boolean stopReadTags(AsDevicePacket app_handler);


    /**
     * @brief This command enables or disables the beep.
     * @param [in] app_handler : callback handler (current activity)
     * @param [in] isOnOff : [true] will be enable beep [false] disabled beep
     */
    boolean setBeep(AsDevicePacket app_handler, boolean isOnOff);

    /**
     * Requests the current beep setting; the result comes back through the packet callback, not
     * the return value.
     */
    boolean getBeep(AsDevicePacket app_handler);

    /**
     * @brief Sets the Bluetooth module to be illumination on or off.
     * @param [in] byIllumination : 1=On, 0=Off
     * @note Too long ILLUMINATION LED operations may cause power exhaustion.
     *        Recommended ILLUMINATION time is <2,000ms.
     */
    boolean setBleRfidBeepVibIllumination(AsDevicePacket app_handler, byte byIllumination);

    /**
     * @brief Sets the output power level
     * @param byPower output power level
     */
    boolean setOutputPowerLevel(AsDevicePacket app_handler, byte byPower);

    /**
     * Reads the setting back; the return value reports only whether the request was handled, not
     * the level.
     */
    boolean getOutputPowerLevel(AsDevicePacket app_handler);

    /**
     * Scan and read of RSSI; results come through the callback handler.
     */
    boolean scanRssi(AsDevicePacket app_handler);

    boolean getRssi(AsDevicePacket app_handler);

    /**
     *  @brief Read data from tag memory
     *  @param [in] app_handler : Callback Object
     *  @param tag : Target tag include an Access Password and EPC data.
     */
    boolean readFromTagMemory(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag);

    /**
     * type selects which reader info is requested.
     */
    boolean getReaderInfo(AsDevicePacket app_handler, int type);

    /**
     * Three overloads: a single power value, or separate read and write levels per antenna with a
     * frequency table and power control flags.
     */
    boolean setDevicePower(AsDevicePacket app_handler, int power);

    boolean setDevicePower(AsDevicePacket app_handler, int read, int write, int antenna2_read, int antenna2_write, int freqtable, int antenna1_powerctrl);

    boolean setDevicePower(AsDevicePacket app_handler, int read, int write, int antenna2_read, int antenna2_write, int freqtable, int antenna1_powerctrl, int antemma2_powerctrl);

    /**
     * All four settings are given as single bytes.
     */
    boolean setReaderSetting(AsDevicePacket app_handler, byte run_mode, byte target_ab, byte total_read, byte info);

    /**
     *  @brief Write data to tag memory
     *  @param [in] app_handler : Callback Object
     *  @param tag : Target tag include an Access Password and EPC data.
     */
    boolean writeToTagMemory(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag);

    /**
     *  @brief Lock tag memory
     *  @param [in] app_handler : Callback Object
     *  @param tag : Target tag include an Access Password and EPC data.
     */
    boolean lockTagMemory(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag);

    /**
     *  @brief Erase tag memory
     *  @param [in] app_handler : Callback Object
     *  @param tag : Target tag include an Access Password and EPC data.
     */
    boolean blockeraseTagMemory(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag);

    /**
     *  @brief Write block data in tag memory
     *  @param [in] app_handler : Callback Object
     *  @param tag : Target tag include an Access Password and EPC data.
     */
    boolean blockwriteToTagMemory(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag);

    /**
     *  @brief Kill tag(can not use this tag anymore)
     *  @param [in] app_handler : Callback Object
     *  @param tag : Target tag include an Access Password and EPC data.
     */
    boolean killTag(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag);

    /**
     * The test commands below return results through the callback handler.
     */
    boolean loopBackTest(AsDevicePacket app_handler);

    boolean waveTest(AsDevicePacket app_handler, int emp_filecount);

    boolean FERtest(AsDevicePacket app_handler);

    /**
     * Two setAntimode overloads; the five-argument one also sets hopping count, dwell time and
     * hopping mode.
     */
    boolean setAntimode(AsDevicePacket app_handler, int mode, int command);

    boolean getGpio(AsDevicePacket app_handler);

    boolean getAntiMode(AsDevicePacket app_handler);

    /**
     * The region and the leakage and temperature readings are queried here, with answers coming
     * through the callback.
     */
    boolean setRegion(AsDevicePacket app_handler, int region);

    boolean getRegion(AsDevicePacket app_handler);

    boolean getLeakageCal(AsDevicePacket app_handler);

    boolean getTemperature(AsDevicePacket app_handler);

    /**
     * Takes an int level, unlike setOutputPowerLevel, which takes a byte.
     */
    boolean setOtgOutputPowerLevel(final AsDevicePacket app_handler, final int powerlevel);

    boolean getOutputPowerTable(final AsDevicePacket app_handler);

    boolean getFhLbtParam(final AsDevicePacket app_handler);

    /**
     * Sets the frequency hopping and LBT parameters, which getFhLbtParam reads back.
     */
    boolean setFhLbtParam(final AsDevicePacket app_handler, final AsDeviceRfidFhLbtParam param);

    /**
     * Sets when a trigger-started inventory stops.
     */
    boolean setTriggerStopCondition(AsDevicePacket app_handler, int nType, int iValue, int nNullValue);

    boolean setOptimumFrequencyHoppingTable(AsDevicePacket app_handler);

    boolean getFreqHoppingTable(AsDevicePacket app_handler);

    /**
     * Sends a custom command byte with its data.
     */
    boolean userCommandData(AsDevicePacket app_handler, byte byCommand, byte[] data);

    boolean calGpAdc(AsDevicePacket app_handler, int ch, int bagain);

    boolean setSmartHoppingOnOFF(AsDevicePacket app_handler, boolean bEnable);

    /**
     * Starts an extended inventory with scan time, antenna bank, Q value, a maximum count, antenna
     * number and memory type.
     */
    boolean startReadTagsEx2(AsDevicePacket app_handler, int scan_time, int antbank, int qvalue, int countMaxvalue, int antnum, int memtype);

    /**
     * Type C query and select parameters have matching getters below.
     */
    boolean setTypeCQueryParam(AsDevicePacket app_handler, AsDeviceRfidTypeCQuery param);

    boolean setTypeCSelectParam(AsDevicePacket app_handler, AsDeviceRfidTypeCSelect param);

    boolean getTypeCQueryParam(AsDevicePacket app_handler);

    boolean getTypeCSelectParam(AsDevicePacket app_handler);

    /**
     * command selects which registry entry is read or erased.
     */
    boolean getRegistry(AsDevicePacket app_handler, int command);

    boolean eraseRegistry(AsDevicePacket app_handler, int command);

    boolean getFreqHPMode(AsDevicePacket app_handler);

    /**
     * Session values are set and read as plain ints.
     */
    boolean setAntimode(AsDevicePacket app_handler, int mode, int antport, int iHoppingcount, int iDwellTime, int iHoppingMode);
    
    boolean getSession(AsDevicePacket app_handler);

    boolean setSession(AsDevicePacket app_handler, int value);

    /**
     * Sends the given bytes as a raw packet.
     */
    boolean nativeRcp(AsDevicePacket app_handler, byte[] bytes);

    boolean setRfCw(AsDevicePacket app_handler, int value);

    boolean setProgramMode(AsDevicePacket app_handler);

    boolean updateRegistry(AsDevicePacket app_handler, int value);

    boolean genericTransport(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag);

    boolean setGpio(AsDevicePacket app_handler, int value);

    /**
     * The five bytes a to e match the named fields of untraceableEx.
     */
    boolean untraceable(AsDevicePacket app_handler, byte[] readerChallenge, byte[] tagChallenge, byte a, byte b, byte c, byte d, byte e);

    boolean untraceableEx(AsDevicePacket app_handler, byte[] readerChallenge, byte[] tagChallenge, byte unTraceableBits, byte control, byte range, byte turn, byte unTraceBits);

    /**
     * Sets the channel that getCurrChannel reads back.
     */
    boolean setCurrChannel(AsDevicePacket app_handler, AsDeviceRfidChannelInfo channelInfo);

    boolean getCurrChannel(AsDevicePacket app_handler);

    /**
     * crcValid and warnCode are passed as single bytes.
     */
    boolean readSignature(AsDevicePacket app_handler, byte[] rand, byte[] pcEpc, byte crcValid, byte warnCode);

    /**
     * offset sets where in tag memory the read starts.
     */
    boolean readFromTagMemoryParam(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag, int offset);

    boolean readLongTag(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag);

    /**
     * Parameterised variants of the write and lock commands.
     */
    boolean writeToTagMemoryParam(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag, int e);

    boolean lockTagMemoryParam(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag, int lockState);

    boolean ReadTypeCUserData(AsDevicePacket app_handler, AsDeviceRfidTypeCTag tag);
}
