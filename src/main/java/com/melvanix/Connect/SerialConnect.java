/*
 * Opens a serial port through an AndroidLink object and feeds the bytes it reads into the receive
 * buffer shared through BaseConnect. OpenConnect opens the port, sets the receive flag, and starts
 * the read thread and the processing thread before it marks the connection open. CloseConnect
 * clears that flag, and the read loop ends on its next pass. Writes are serialized on sendLock,
 * and the read thread waits on _LockReceiveBuffer whenever adding a chunk would overfill the
 * buffer.
 */
package com.melvanix.Connect;

import com.ralvoro.port.x3a.lib.AndroidLink;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;

public class SerialConnect extends BaseConnect {

    String _PortName = "";
    int _BaudRate = 115200;
    AndroidLink serialPort;
    /**
     * Set only after the port has opened and both threads have started. CloseConnect clears it,
     * and IsConnected reports it.
     */
    boolean _isOpen = false;

    public int RCV_BUFF_LEN = 1;
    public Object sendLock = new Object();

    public SerialConnect() {

    }

    /**
     * The connect name is the port name, a colon and the baud rate, so port "COM3" at 115200 gives
     * "COM3:115200". OpenConnect passes this whole string to open. Unboxing a null BaudRate throws
     * NullPointerException.
     */
    public SerialConnect(String PortName, Integer BaudRate) {
        this._PortName = PortName;
        this._BaudRate = BaudRate;
        this._ConnectName = PortName + ":" + BaudRate;
    }

    @Override
    public Boolean IsConnected() {
        return this._isOpen;
    }

    @Override
    public Boolean OpenConnect() {
        boolean bl = false;
        try {

                serialPort = new AndroidLink();
                bl = serialPort.open(_ConnectName);
                if (bl) {
                    this._IsStartReceive = true;
                    this.StartReceive();
                    this.StartProcess();
                    // It is set last, so IsConnected stays false until both threads have been
                    // started.
                    this._isOpen = true;
                }

        } catch (Exception ex) {
            // Any exception from creating the link, opening it or starting the threads is logged,
            // and the method returns false.
            this.myLog.WriteDebugMsg("\u6253\u5f00\u4e32\u53e3\u5f02\u5e38\uff1a" + ex.getMessage());
            bl = false;
        }
        return bl;
    }

    @Override
    public void CloseConnect() {
        // Any exception here is swallowed, including the one from a null port when OpenConnect
        // never ran. _isOpen is then left unchanged.
        try {
            // Clearing the flag before closing lets the read thread leave its loop after its
            // current pass.
            this._IsStartReceive = false;
            serialPort.close();
            this._isOpen = false;
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean SendSingleFrame(BaseFrame frameInfo) {
        boolean result = false;
        try {
            // With no port object yet, nothing is sent and the result is false.
            if (this.serialPort != null) {
                byte[] tb = frameInfo.GetByteData(false);
                Helper_String.PrintHexString(tb);
                synchronized (sendLock) {
                    try {
                        // It is cleared under the same lock as the write, so two senders cannot
                        // interleave the reset with each other's bytes.
                        this.lastProcessFrame = null;
                        serialPort.write(tb, 0, tb.length);
                    } catch (Exception ex) {
                        this.myLog.WriteDebugMsg("\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5" + ex.getMessage());
                        // A write failure returns at once, without the Send log line.
                        return false;
                    }
                }
                this.myLog.WriteDebugMsg("Send\uff1a" + Helper_String.PrintHexString(tb));
                result = true;
            }
        } catch (Exception ex) {
            this.myLog.WriteDebugMsg("\u53d1\u9001\u6d88\u606f\u5931\u8d25\uff1a" + ex.getMessage());
            result = false;
        }
        return result;
    }


    @Override
    public void StartReceive() {
        Thread TaskProcessThread = new Thread(new Runnable() {
            public void run() {
                while (_IsStartReceive) {
                    try {
                        // Reads into receiveBuffer from index 0. A count of zero or less means no
                        // data, and the thread sleeps 30 ms before polling again.
                        int numberOfBytesToRead =  serialPort.read(receiveBuffer,0,receiveBuffer.length);
                        if (numberOfBytesToRead <= 0) {
                            Thread.sleep(30);
                        }
                        if (numberOfBytesToRead > 0) {
                            synchronized (_LockReceiveBuffer) {
                                // wait while the receive buffer would exceed 1 MB
                                while (receiveBufferManager.getDataCount() + numberOfBytesToRead > 1048576) {
                                    // Waiting releases the lock so buffered data can be drained.
                                    // It wakes on notify or after 10 s and then checks the limit
                                    // again.
                                    _LockReceiveBuffer.wait(10000);
                                }
                                Helper_String.PrintHexString(receiveBuffer);
                                // Only the first numberOfBytesToRead bytes of receiveBuffer are
                                // copied into the buffer.
                                receiveBufferManager.WriteBuffer(receiveBuffer, 0, numberOfBytesToRead);
                                // Wakes one thread waiting on _LockReceiveBuffer so that it can
                                // take the new bytes.
                                _LockReceiveBuffer.notify();
                            }
                        }
                    } catch (Exception ex) {
                        try {
                            // After any error the loop pauses 10 s before it logs and retries, so
                            // a failing port does not spin.
                            Thread.sleep(10000);
                        } catch (InterruptedException e2) {
                        }
                        myLog.WriteDebugMsg("StartReceive()\uff1a" + ex.getMessage());
                    }
                }
            }
        });
        // As a daemon, the read thread does not keep the JVM alive.
        TaskProcessThread.setDaemon(true);
        TaskProcessThread.start();
    }



}
