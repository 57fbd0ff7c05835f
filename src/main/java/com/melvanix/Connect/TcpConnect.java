/*
 * Talks to a reader over a TCP socket. Init connects and takes the socket's streams, then
 * OpenConnect starts the receive thread and the processing thread. The receive thread polls the
 * input stream and copies data into the shared receive buffer under _LockReceiveBuffer. On each
 * pass it calls isServerClose, which sends a heartbeat frame every 5 s and reports loss once
 * _LastHeartTime is over 25 s old. On loss, or on any error other than a read timeout, it either
 * reconnects in place through StartReConnect or closes the connection and has RFIDReader drop it.
 */
package com.melvanix.Connect;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.Frame_0001_12;
import com.melvanix.RFIDReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class TcpConnect extends BaseConnect {
    public Socket sConn = null;
    public InputStream inStream;
    public OutputStream outStream;
    /**
     * This is the target for the no-argument constructor. Init connects to serverIp and
     * serverPort.
     */
    public String serverIp = "192.168.1.116";
    public int serverPort = 9090;

    public int RCV_BUFF_LEN = 1;
    public Object sendLock = new Object();

    /**
     * The time is set at construction, so the first heartbeat is due 5 s after the object is
     * created, not 5 s after it connects.
     */
    private long _LastSendHeartTime = System.currentTimeMillis();


    /**
     * The thread is created once per object, so it can start only once. A second OpenConnect on
     * the same object makes start throw IllegalThreadStateException, which OpenConnect answers
     * with CloseConnect and a false result.
     */
    Thread rcvThread = new Thread(new Runnable() {
        public void run() {
            // Starting the clock here gives the reader 25 s from thread start before isServerClose
            // reports loss.
            _LastHeartTime = System.currentTimeMillis();
            Thread.currentThread().setName("TCPConnect: StartReceive(" + _ConnectName + ")");
            while (_IsStartReceive) {
                try {
                    if (isServerClose(sConn)) {
                        throw new Exception("net plug out");
                    }

                    // available() does not block. With nothing buffered, the thread sleeps 100 ms
                    // and then takes the single-byte read below.
                    int count =inStream.available();
                    if(count<=0)
                    {
                        Thread.sleep(100);
                    }
                    if(count>0)
                    {
                        // read may return fewer bytes than are available, and it never copies more
                        // than receiveBuffer.length.
                        int numberOfBytesToRead =inStream.read(receiveBuffer,0,receiveBuffer.length);
                        synchronized (_LockReceiveBuffer) {
                            // wait while the receive buffer would exceed 1 MB
                            while (receiveBufferManager.getDataCount() + numberOfBytesToRead > 1048576) {
                                _LockReceiveBuffer.wait(10000);
                            }
                            receiveBufferManager.WriteBuffer(receiveBuffer, 0, numberOfBytesToRead);
                            _LockReceiveBuffer.notify();
                        }
                    }else{
                        // This read blocks up to the 1 s socket timeout. A timeout restarts the
                        // loop, -1 means the peer closed the stream, and a byte that arrives is
                        // written to the buffer on its own.
                        int b=inStream.read();
                        if(b==-1)
                        {
                            throw new Exception("Server close");
                        }
                        byte[] byBuffer = new byte[1];
                        byBuffer[0]=(byte)b;
                        receiveBufferManager.WriteBuffer(byBuffer);
                    }
                    continue;
                } catch (Exception ex) {
                    // A read timeout only means that no data came within 1 s, so it skips the loss
                    // handling.
                    if(ex instanceof SocketTimeoutException)
                    {
                        continue;
                    }

                    if (!myLog.equals(null)) {
                        myLog.PortClosing(serverIp + ":" + serverPort);
                    }
                    // With reconnect on, StartReConnect closes the old socket and opens a new
                    // one from this loop; _IsStartReceive stays set, so the process and callback
                    // threads keep running and receiving goes on over the new socket.
                    if (_IsReConnect) {
                        WriteDebugMsg("..." + ex.getMessage());
                        myLog.PortClosing(_ConnectName);
                        try {
                            StartReConnect(null);
                        } catch (Exception reEx) {
                            WriteDebugMsg("..." + reEx.getMessage());
                        }
                        // The heartbeat clock is reset so the new socket gets a full 25 s.
                        // Otherwise the next pass would still see the old time and declare the
                        // link lost again at once.
                        _LastHeartTime = System.currentTimeMillis();
                        continue;
                    }
                    // CloseConnect also clears _IsStartReceive, and break ends this thread.
                    // RFIDReader is then told to drop this connection name.
                    CloseConnect();
                    RFIDReader.CloseConn(_ConnectName);
                    if (myLog != null) {
                        myLog.PortClosing(_ConnectName);
                    }
                    break;
                }
            }
        }
    });


    public TcpConnect() {

    }

    public TcpConnect(String ipString, int port) {
        this.serverIp = ipString;
        this.serverPort = port;
    }

    /**
     * An existing socket is closed first. The connect here has no timeout of its own. On failure
     * sConn is null, which is the value OpenConnect checks.
     */
    public boolean Init() {
        try {
            if (sConn != null) {
                CloseConnect();
            }
            sConn = new Socket();
            sConn.connect(new InetSocketAddress(serverIp, serverPort));
            sConn.setSoTimeout(1000);
            sConn.setKeepAlive(true);
            inStream = sConn.getInputStream();
            outStream = sConn.getOutputStream();
            // The name has the form host:port, and StartReConnect splits it on ':' to reconnect.
            // It is set only after a successful connect.
            _ConnectName = serverIp + ":" + serverPort;
            return true;
        } catch (Exception ex) {
            sConn = null;
            System.out.println("TCP\u5f02\u5e38\uff1a" + ex.getMessage() + " || " + ex.getClass() );
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * This only checks that a socket object exists. CloseConnect and a failed Init set it to null.
     */
    public Boolean IsConnected() {
        Boolean result = false;
        if (sConn != null) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Called on every pass of the receive loop, so heartbeats go out from the receive thread. With
     * both times at t=0, a pass at t=5001 ms sends a heartbeat. If _LastHeartTime is still at 0, a
     * pass at t=25001 returns true.
     */
    public Boolean isServerClose(Socket socket) {
        long currTime = System.currentTimeMillis();
        if (currTime - _LastSendHeartTime > 5000) {
            // The cast keeps only the low 32 bits of the millisecond clock as the frame's value.
            SendSingleFrameWithoutWaitResponese(new Frame_0001_12((int) currTime));
            _LastSendHeartTime = currTime;
        }
        if (currTime - _LastHeartTime > (25000)) {
            WriteDebugMsg("reader lost");
            return true;
        }
        return false;
    }


    /**
     * Sends like SendSingleFrame but does not reset lastProcessFrame, so a heartbeat leaves that
     * field as it was.
     */
    public boolean SendSingleFrameWithoutWaitResponese(BaseFrame frameInfo) {
        boolean result = false;
        try {
            if (this.sConn != null) {
                byte[] tb = frameInfo.GetByteData(false);
                synchronized (sendLock) {
                    try {
                        outStream.write(tb);

                    } catch (Exception ex) {
                        WriteDebugMsg("\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5" + ex.getMessage());
                        return false;
                    }
                }
                WriteDebugMsg("Send: " + Helper_String.PrintHexString(tb));
                result = true;
            }
        } catch (Exception ex) {
            WriteDebugMsg("\u53d1\u9001\u6d88\u606f\u5931\u8d25" + ex.getMessage());
            result = false;
        }
        return result;
    }


    @Override
    public Boolean OpenConnect() {
        try {
            // Init's return value is not read. A non-null sConn is the success test.
            this.Init();
            if (this.sConn != null) {
                this._IsStartReceive = true;
                this.StartReceive();
                this.StartProcess();
                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
            this.CloseConnect();
        }
        return false;
    }

    @Override
    public void CloseConnect() {
        try {
            // Clearing the flag first stops both the receive loop and StartReConnect's retry loop.
            // notifyAll then wakes a receive thread waiting for buffer space before the buffer is
            // cleared.
            this._IsStartReceive = false;
            if (this.inStream != null) {
                this.inStream.close();
            }
            if (this.sConn != null) {
                this.sConn.close();
                // With sConn null, IsConnected returns false and both send methods return false
                // without writing.
                this.sConn = null;
            }
            synchronized (this._LockReceiveBuffer) {
                this._LockReceiveBuffer.notifyAll();
                this.receiveBufferManager.Clear();
            }
        } catch (Exception ex) {
            System.err.println("\u5173\u95edTCP\u8fde\u63a5\u5f02\u5e38\uff1a" + ex.getMessage());
        }
    }

    @Override
    public boolean SendSingleFrame(BaseFrame frameInfo) {
        boolean result = false;
        try {
            if (this.sConn != null) {
                byte[] tb = frameInfo.GetByteData(false);
                synchronized (sendLock) {
                    try {
                        // Cleared under sendLock, right before the bytes go out.
                        this.lastProcessFrame = null;
                        outStream.write(tb);
                    } catch (Exception ex) {
                        this.myLog.WriteDebugMsg("\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5" + ex.getMessage());
                        return false;
                    }
                }
                String SBL_Send="Send\uff1a"+Helper_String.PrintHexString(tb);
                this.myLog.WriteDebugMsg(SBL_Send);
                result = true;
            }
        } catch (Exception ex) {
            this.myLog.WriteDebugMsg("\u53d1\u9001\u6d88\u606f\u5931\u8d25" + ex.getMessage());
            result = false;
        }
        return result;
    }

    @Override
    public void StartReceive() {
        this.rcvThread.start();
    }

    /**
     * Runs on the receive thread and blocks it: it waits 2 s, then tries once every 3 s until a
     * connect succeeds or either flag is cleared. Only NumberFormatException and IOException lead
     * to another try. Other exceptions leave the method and are logged by the caller.
     */
    public void StartReConnect(Object obj) throws IOException, InterruptedException {
        Thread.sleep(2000);

        int i = 1;
        while (this._IsReConnect &&this._IsStartReceive) {
            WriteDebugMsg("Reconnected...");
            Thread.sleep(3000);
            if (this.sConn != null) {
                this.sConn.close();
            }
            // The socket is replaced; inStream and outStream are taken from it after a
            // successful connect.
            this.sConn = new Socket();
            // "host:9090" splits to ["host", "9090"]. A name without ':' throws
            // ArrayIndexOutOfBoundsException, which leaves the method.
            String[] strs = this._ConnectName.split(":");
            try {
                // Waits at most 5 s for each attempt to connect.
                this.sConn.connect(
                        new InetSocketAddress(
                                strs[0],
                                Integer.valueOf(strs[1])), 5000);
                // Restores the 1 s read timeout that the receive loop treats as "no data yet".
                this.sConn.setSoTimeout(1000);
                this.inStream = this.sConn.getInputStream();
                this.outStream = this.sConn.getOutputStream();
                WriteDebugMsg("connect success!!");
                this.myLog.WriteLog("Reconnect:" + this._ConnectName);
                this.myLog.PortConnecting(_ConnectName);
                return;
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // The counter numbers the failed attempts in the log, as in "1connect failure".
            WriteDebugMsg(i+"connect failure\uff01");
            i += 1;
        }
    }
}
