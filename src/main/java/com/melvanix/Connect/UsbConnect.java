/*
 * Drives a USB serial port as a BaseConnect link. OpenConnect opens the device through the static
 * UsbManager, opens the port at 115200 with the parameters 8, 1, 0, raises the receive flag, and
 * starts the reader thread and the processing step. SendSingleFrame turns a frame into bytes and
 * writes them under sendLock. CloseConnect drops the flag so the reader loop ends, then closes the
 * port. The two-argument constructor must run before OpenConnect, because the port and the manager
 * are static and are set only there.
 */
package com.melvanix.Connect;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.usbserial.driver.UsbSerialPort;

import java.io.IOException;

public class UsbConnect extends BaseConnect {

    int _BaudRate = 115200;
    boolean _isOpen = false;
    public int RCV_BUFF_LEN = 1;
    /**
     * Serialises writes: only one thread at a time can clear lastProcessFrame and write to the
     * port.
     */
    public Object sendLock = new Object();
    /**
     * Timeout in milliseconds for each port read and each port write.
     */
    private final static int READ_WAIT_MILLIS = 200;
    /**
     * These two fields are static, so every instance shares one port and one manager; building
     * another instance with arguments replaces them for all instances.
     */
    private static UsbManager USBManager;
    private static UsbSerialPort sPort = null;

    public UsbConnect() {
    }

    public UsbConnect(UsbSerialPort P, UsbManager manager) {
        try {
            sPort = P;
            USBManager = manager;
        } catch (Exception ex) {
            myLog.WriteDebugMsg("串口初始化异常：并不存在当前串口号！");
        }
    }

    /*
    @description: 是否连接
    @param:
    @return:
     */
    @Override
    public Boolean IsConnected() {
        return _isOpen;
    }

    /*
    @description: 打开连接
    @param:
    @return: 打开是否成功
     */
    @Override
    public Boolean OpenConnect() {
        try {
            if (sPort != null) {
                // A null connection returns false before anything is started or flagged open.
                UsbDeviceConnection connection = USBManager.openDevice(sPort.getDriver().getDevice());
                if (connection == null) return false;
                sPort.open(connection);
                sPort.setParameters(115200, 8, 1, 0);
                // The flag must be true before StartReceive runs, because the reader loop tests it
                // first and would otherwise exit at once.
                _IsStartReceive = true;
                StartReceive();
                StartProcess();
                _isOpen = true;
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            myLog.WriteDebugMsg("打开Usb异常：" + ex.getMessage());
            try {
                sPort.close();
            } catch (IOException e) {
            }
            // With the port dropped, later OpenConnect calls return false until a port is supplied
            // again through the constructor.
            sPort = null;
            return false;
        }
    }

    @Override
    public void CloseConnect() {
        try {
            // Clearing the flag first lets the reader loop stop once its current read returns,
            // within about READ_WAIT_MILLIS, or after the 10 s pause that follows a failed read.
            _IsStartReceive = false;
            sPort.close();
            _isOpen = false;
        } catch (Exception ex) {

        }
    }

    /*
    @description:发送单侦数据
    @param:
    @return:
    */
    @Override
    public boolean SendSingleFrame(BaseFrame sendF) {
        byte[] sendmsg = null;
        try {
            if (sPort != null) {
                sendmsg = sendF.GetByteData(false);
                Helper_String.PrintHexString(sendmsg);
                synchronized (sendLock) {
                    try {
                        // The clear happens in the same locked step as the write, so no other
                        // sender can write between the clear and this frame's bytes.
                        lastProcessFrame = null;
                        sPort.write(sendmsg, READ_WAIT_MILLIS);
                    } catch (Exception ex) {
                        myLog.WriteDebugMsg("￥￥￥￥￥￥" + ex.getMessage());
                        return false;
                    }
                }
                myLog.WriteDebugMsg("Send：" + Helper_String.PrintHexString(sendmsg));
                // True only means the write returned without an exception; no reply is awaited
                // here.
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            myLog.WriteDebugMsg("发送消息失败：" + ex.getMessage());
            return false;
        }
    }

    /**
     * 1、循环读取usb串口的同时，往BufferManager中写数据
     * 2、数据缓存上限固定为1M，读取如果超过限制则等待缓存的数据被取走
     */
    @Override
    public void StartReceive() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (_IsStartReceive) {
                    try {
                        // Reads at most receiveBuffer's length and waits up to READ_WAIT_MILLIS;
                        // the buffer is reused, so only its first len bytes are new.
                        int len = sPort.read(receiveBuffer, READ_WAIT_MILLIS);
                        if (len <= 0){
                            // A short pause after an empty read keeps the loop from spinning.
                            Thread.sleep(30);
                        }
                        else {
                            synchronized (_LockReceiveBuffer) {
                                // Back-pressure at 1048576 bytes. For example, with 1048000 bytes
                                // buffered and len 600 the sum is 1048600, which is over the
                                // limit, so the thread waits up to 10 s at a time and rechecks
                                // after each wakeup or timeout until there is room.
                                while (receiveBufferManager.getDataCount() + len > 1048576){//1M
                                    _LockReceiveBuffer.wait(10000L);
                                }

                                Helper_String.PrintHexString(receiveBuffer);
                                receiveBufferManager.WriteBuffer(receiveBuffer,0,len);
                                // Wakes one thread waiting on the same lock once the new bytes are
                                // in the buffer manager.
                                _LockReceiveBuffer.notify();
                            }
                        }
                    } catch (Exception ex) {
                        // Any failure, such as a closed or null port, pauses the thread for 10 s,
                        // and the loop carries on while the flag is set.
                        try {
                            Thread.sleep(10000L);
                        } catch (InterruptedException e) {
                        }
                        myLog.WriteDebugMsg("StartReceive()：" + ex.getMessage());
                    }
                }
            }
        });
        //设置为守护进程，这样当主线程结束时，该守护进程也会结束
        thread.setDaemon(true);
        //启动线程
        thread.start();
    }

}
