package com.garmetra.devices;

import com.garmetra.common.OnBytesAvailableListener;
import com.garmetra.event.IOnCustomLogger;
import com.garmetra.event.IOnFwDownLoad;
import com.garmetra.sdevice.AsDeviceException;

import java.io.BufferedWriter;
import java.io.FileWriter;

/**
 * @class DeviceIo
 * @brief This class can help the custom device connection.
 */

public abstract class DeviceIo {

    /**
     * Shared by every DeviceIo subclass; when set, it receives each logged frame whether or not
     * file logging is on.
     */
    private static IOnCustomLogger customLogger;

    /**
     * File logging state is static, so one log file covers all device connections in the process.
     */
    private static boolean logmode;
    private static BufferedWriter log;

    public static void setOnRcpLogListner(IOnCustomLogger customLogger){
        DeviceIo.customLogger = customLogger;
    }

    public abstract void connect();

    public abstract void connectBle(String address);
    /**
     * Close opened device
     */
    public abstract void dispose();

    /**
     * Transmit bytes to the device
     * @param bytes transmitted
     * @param length the length to be transmitted
     * @throws AsDeviceException
     */
    public abstract void TransmitData(byte[] bytes, int length) throws AsDeviceException;


    /**
     * Analyze response from a device
     * @param listener response packets from server
     */
    public abstract void setOnBytesAvailableListener(OnBytesAvailableListener listener);

    public abstract void setOnFwDownReceivedEventListener(IOnFwDownLoad dlistener);

    /**
     * Open UsbIo/BleIo to allow communication between reader
     * @throws AsDeviceException
     */
    public abstract void open() throws AsDeviceException;

    /**
     * Close UsbIo/BleIo to stop communication between reader
     * @throws AsDeviceException
     */
    public abstract void close() throws AsDeviceException;

    /**
     * Check the physical connection
     * @return
     */
    public abstract boolean isPlugged();

    /**
     * Check the device open
     * @return
     */
    public abstract boolean isOpen();

    public abstract void StopScan();
	
    public enum logType{
        CMD, RSP
    }

    /**
     * Any log file already open is closed before the new one is created, so calling this twice
     * never leaves a writer open. FileWriter without append truncates an existing file.
     */
    public static void log_start(String filepath) throws Exception{
        DeviceIo.logmode = true;

        if(DeviceIo.log != null){
            DeviceIo.log.close();
        }

        DeviceIo.log = new BufferedWriter(new FileWriter(filepath));
    }

    /**
     * Safe to call when logging was never started; log is left null so a later log_start opens a
     * fresh file.
     */
    public static void log_stop() throws Exception{
        DeviceIo.logmode = false;

        if(DeviceIo.log != null){
            DeviceIo.log.close();
        }

        DeviceIo.log = null;
    }
    /**
     * The file write and the custom logger callback are independent: the callback still fires when
     * file logging is off or has failed.
     */
    public static void log_write(logType type, byte[] data){
        if(DeviceIo.logmode){
            try {
                StringBuffer buf = new StringBuffer();
                for(int i = 0 ; i < data.length ; i ++){
                    // two-digit uppercase hex per byte
                    int d = ((data[i]&0xff) + 0x100);
                    buf.append(Integer.toHexString(d).substring(1).toUpperCase());
                }

                // Any type other than CMD, including null, is written as RSP.
                if(type == logType.CMD){
                    DeviceIo.log.write("CMD: " + buf.toString());
                }else{
                    DeviceIo.log.write("RSP: " + buf.toString());
                }

                DeviceIo.log.newLine();
                // Flushed after every line so the file stays complete if the process dies
                // mid-session.
                DeviceIo.log.flush();

            } catch (Exception e) {
                // After one write failure, file logging turns off for the whole process instead of
                // failing on every frame; log_start turns it back on.
                DeviceIo.logmode = false;
                e.printStackTrace();
            }
        }

        if(customLogger != null){
            if(type == logType.CMD) {
                customLogger.onRcpTxReceived(data);
            }else{
                customLogger.onRcpRxReceived(data);
            }
        }
    }

}
