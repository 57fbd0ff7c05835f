package com.garmetra.event;

/**
 * @interface IOnFwDownLoad
 * @brief Firmware download listener event
 */
public interface IOnFwDownLoad {
    /**
     * @param imgdata raw data received during firmware download
     */
    void onReceivedRawData(byte[] imgdata);
}
