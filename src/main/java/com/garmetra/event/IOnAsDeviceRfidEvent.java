package com.garmetra.event;

/**
 * @interface IOnAsDeviceRfidEvent
 * @brief Callbacks for data received from the reader.
 */

public interface IOnAsDeviceRfidEvent {

    /**
     * @brief Get tag data exclude with EPC region.
     * @param [in] epcdata : received from universal_app
     */
    void onTagReceived(int[] epcdata);

    /**
     * @brief Get tag data exclude with EPC region.
     * @param [in] memoryData : read memory data from tag
     */
    void onTagMemoryReceived(int[] memoryData);

    /**
     * @brief Get tag-id data
     * @param [in] tagdata : tag id array from tag
     * @param [in] tidData : read tag data
     */
    void onTagWithTidReceived(int[] tagdata, int[] tidData);

    /**
     * Reader settings are delivered as separate int fields in the order given.
     */
    void onReaderInfoReceived(int reader_setting, int ant_option, int frequency, int writepower, int readpower, int memperm,int wupmode, int readinv, int scantime, int dev_name);

    void didReceiveRegion(int channelplan);

    void didUpdateRegistry(int regstrytype);

    void onRegionReceived(int region);

    /**
     * Leakage calibration values, with maximum, offset and range check.
     */
    void onReceivedLeakageData(int cal_data0, int cal_data1, int cal_data2, int cal_data3, int cal_max, int cal_offset, int cal_rangechecker);

    /**
     * Gives the power level for both the OTG and the Bluetooth link.
     */
    void onTxPowerLevelReceived(int mode, int otgpowervalue, int btpowervalue);

    void onSessionReceived(int session);

    void onChannelReceived(int channel, int antenna);

    /**
     * Values mirror the FH/LBT parameters set through setFhLbtParam.
     */
    void onFhLbtReceived(int lbt_rx_threshold, int lbt_listen_tm, int lbt_on_tm, int lbt_off_tm, int fh_channel_offset, int fh_channel_cnt, int lbt_max_channel_freq);

    void didSetSmartMode(int smartfreqmode);

    void didSetOptiFreqHPTable(int freq_key);

    void onReceiveSmartMode(int smartfreqmode);

    /**
     * The RSSI value comes with the tag data.
     */
    void onTagWithRssiReceived(int[] data, int rssi);

    void onReceiveAntimode(int antport, int mode, int writeuse, int hoppingcnt, int dewelltiem);

    /**
     * Version strings together with the device type byte.
     */
    void onReaderAboutInfo(String driver_version, String firmware_version, String bluetooth_version, byte device_type);

    void onReceivedRFIDModuleVersion(String fw_version);

    /**
     * The result of a tag access: CRC words and the number of words written.
     */
    void onSuccessReceived(int[] getCRC, int getWriteWordCount);

    void onFailureReceived(int[] getResult);

    void onSelectParamReceived(int[] data);

    void onTagMemoryLongReceived(int[] data);

    void onQueryParamReceived(int[] data);

    void onResetReceived();

    /**
     * isusb is passed as an int, not a boolean.
     */
    void onBatteryStateReceived(int battery, int isusb);


}
