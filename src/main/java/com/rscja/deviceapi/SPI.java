/*
 * Singleton wrapper over the SPI calls in DeviceAPI. init and free open and release the SPI device
 * named by a 1D device configuration, and they record the power state. send writes a whole buffer.
 * receive reads into a reusable 4 KB buffer and returns a copy trimmed to the bytes read. All
 * public operations are synchronized on the instance.
 */
package com.rscja.deviceapi;

import android.util.Log;

import com.rscja.deviceapi.exception.ConfigurationException;

import java.util.Arrays;

public class SPI extends Device {
    private static SPI single = null;
    /**
     * Filled by the constructor from the 1D configuration; its device name is passed to both
     * SpiInit and SpiFree.
     */
    private static DeviceConfiguration config;
    /**
     * Reusable 4096-byte read buffer; receive zeroes it before each read and returns only a copy,
     * never the buffer itself.
     */
    private byte[] outData = new byte[1024 * 4];
    private String TAG = "---SPI----";

    private SPI() {

        try {
            config = DeviceConfiguration.builder1DConfiguration();
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
    }

    public static synchronized SPI getInstance() {
        if (single == null) {
            synchronized (SPI.class) {
                if (single == null) {
                    single = new SPI();
                }
            }
        }
        return single;
    }

    @Override
    public synchronized boolean init() {

        int res = DeviceAPI.getInstance().SpiInit(config.getDeviceName());
        Log.d(TAG, "init result=" + res);
        if (res == 0) {
            setPowerOn(true);
            return true;
        }
        return false;
    }

    @Override
    public synchronized boolean free() {
        int res = DeviceAPI.getInstance().SpiFree(config.getDeviceName());
        Log.d(TAG, "free result=" + res);
        if (res == 0) {
            setPowerOn(false);
            return true;
        }
        return false;
    }

    public synchronized boolean send(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        int res = DeviceAPI.getInstance().SpiWrite(data, data.length);
        Log.d(TAG, "send result=" + res);
        // Any positive SpiWrite result counts as success; zero or a negative result is failure.
        if (res > 0) {
            return true;
        }
        return false;
    }

    public synchronized byte[] receive() {
        for (int i = 0; i < outData.length; i++) {
            outData[i] = 0;
        }
        int res = DeviceAPI.getInstance().SpiRead(outData, outData.length);
        Log.d(TAG, "receive result=" + res);
        // res is taken as the number of bytes read, so 10 returns outData[0..10); zero or a
        // negative result gives null.
        if (res > 0) {
            return Arrays.copyOfRange(outData, 0, res);
        } else {
            return null;
        }
    }
}
