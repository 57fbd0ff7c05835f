/*
 * Wraps a Bluetooth RFCOMM socket as a reader connection. The device constructor creates the
 * socket. OpenConnect connects it and then starts two threads: the receive thread here, which
 * copies incoming bytes into the shared ring buffer, and the base class processing thread, which
 * parses frames out of that buffer. SendSingleFrame serializes a frame and writes it under
 * sendLock. CloseConnect clears the receive flag so both loops stop, then closes the socket.
 * _isOpen is read and written under this object's monitor, and the ring buffer is shared with the
 * processing thread through _LockReceiveBuffer.
 */
package com.melvanix.Connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class BT4Connect extends  BaseConnect {
    private static String TAG = "BT4Connect";
    static String SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB";
    /**
     * Stays null when socket creation fails or the no-argument constructor is used. OpenConnect
     * then hits a NullPointerException on connect, catches it and returns false.
     */
    private BluetoothSocket socket;
    boolean _isOpen = false;

    public int RCV_BUFF_LEN = 1;
    /**
     * Holds all socket writes, so the bytes of frames sent from different threads (for example
     * heartbeat replies and user commands) do not interleave.
     */
    public Object sendLock = new Object();


    /**
     * A failure in createRfcommSocketToServiceRecord is only printed. The instance is still built,
     * with no socket.
     */
    public BT4Connect(BluetoothDevice device){
        BluetoothSocket tmp =null;
        try {
            tmp= device.createRfcommSocketToServiceRecord(UUID.fromString(SPP_UUID));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(tmp!=null){
            socket =tmp;
        }

    }
    public BT4Connect(){};

    @Override
    public Boolean IsConnected() {
        return _isOpen;
    }

    /**
     * 打开连接
     * @return
     */
    @Override
    public Boolean OpenConnect() {
        Boolean result = false;
        try {
           // Blocks until the link is up or throws. On any failure the socket is closed and false
           // is returned, with no threads started.
           socket.connect();

            //一切正常
            synchronized (this) {
                result = true;
                // The flag must be true before the threads start, because both loops test it on
                // entry and would exit at once otherwise.
                _IsStartReceive =true;
                StartReceive();
                StartProcess();
                _isOpen = true;
            }
        } catch (Exception ex) {
            //打印错误
            myLog.WriteDebugMsg(TAG+"打开连接失败：" + ex.getMessage());

            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e2) {
                myLog.WriteDebugMsg(TAG +"：unable to close() socket during connection failure！"+e2);
            }
            result = false;
        }
        return result;
    }

    /**
     * 关闭连接
     */
    @Override
    public void CloseConnect() {

        try {
            //标示关闭连接
            _IsStartReceive = false;
            socket.close();
            synchronized (this) {
                _isOpen = false;
            }
        } catch (IOException e2) {
            myLog.WriteDebugMsg(TAG +"：unable to close() socket during connection failure！"+e2);
        }
    }

    /**
     * 发送一条消息
     * @param frame
     * @return
     */
    @Override
    public boolean SendSingleFrame(BaseFrame frame) {
        try {
            if (socket != null )
            {
                synchronized (this) {
                    // Refuses to send unless OpenConnect has completed, even if a socket exists.
                    if(!_isOpen) {
                        return false;
                    }
                }
                byte[] bt= frame.GetByteData(false);

                Helper_String.PrintHexString(bt);

                synchronized (sendLock)
                {
                    try {
                        // Drops any response still waiting from an earlier command, so a following
                        // WaitResponse only matches replies that arrive after this send.
                        lastProcessFrame =null;
                        socket.getOutputStream().write(bt, 0, bt.length);
                        socket.getOutputStream().flush();
                    } catch (Exception e) {
                        myLog.WriteDebugMsg("￥￥￥￥￥￥"+e.getMessage());
                        return false;
                    }

                }

                myLog.WriteDebugMsg("Send："+Helper_String.PrintHexString(bt));
                return true;
            }

        } catch (Exception ex) {
            myLog.WriteDebugMsg("发送消息失败："+ex.getMessage());
        }
        return false;
    }

    @Override
    public void StartReceive() {
        Thread threadReceive = new Thread(new Runnable() {
            @Override
            public void run() {
                while (_IsStartReceive) {
                    try {
                        int len = 0;
                        InputStream inputStream =socket.getInputStream();
                        // Reads up to 1024 bytes into the shared receiveBuffer. A return of -1 or
                        // 0 only causes a 30 ms pause before the loop reads again.
                        len = inputStream.read(receiveBuffer, 0, receiveBuffer.length);
                        if(len<=0){
                            Thread.sleep(30);
                        }

                        if (len > 0) {
                            synchronized (_LockReceiveBuffer) {
                                // Back-pressure: while adding len bytes would exceed the
                                // 1,048,576-byte cap, the thread waits in rounds of up to 10
                                // seconds. The wait releases the lock so the processing thread can
                                // drain the buffer.
                                while (receiveBufferManager.getDataCount()+len > MAX_BUFFER_LEN) {
                                    //内存不够,则锁定读取线程
                                    _LockReceiveBuffer.wait(10000);
                                }
                                Helper_String.PrintHexString(receiveBuffer);
                                receiveBufferManager.WriteBuffer(receiveBuffer, 0, len);
                                // Wakes the processing thread if it is waiting for more bytes.
                                _LockReceiveBuffer.notify();
                            }
                        }
                    } catch (Exception ex) {
                        try {
                            // Any read or buffer error pauses the loop for 10 seconds, then
                            // reading retries for as long as _IsStartReceive stays true.
                            Thread.sleep(10000);
                        } catch (InterruptedException e) {
                        }
                        myLog.WriteDebugMsg("StartReceive()：" + ex.getMessage());
                    }
                }
            }
        });
        // A daemon thread, so it does not keep the JVM alive after other threads end.
        threadReceive.setDaemon(true);
        threadReceive.start();
    }
}
