/*
 * Manages up to _MaxReaderCount reader connections, keyed by connection string, and cycles EPC
 * reads over them on a daemon thread. AddSingleReader opens a TCP or serial connection and records
 * the string only when it succeeds. StartRead sets _IsRead and launches one of two loops, both
 * visiting readerIDList in order and waiting on _LockStep between readers. StopRead clears the
 * flag and notifies the lock so a waiting loop wakes. DeleteReader works only while no read is
 * flagged, and Release stops reading and closes every connection.
 */
package com.melvanix;

import com.melvanix.Interface.IAsynchronousMessage;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 多读写器批量操作
/// </summary>
public class ListRead {


    /**
     * Milliseconds the continuous loop waits on _LockStep before stopping the current reader and
     * moving on.
     */
    public int _WaitTime = 300;// 单服务器等待时间是指每次操作持续时间。
    /**
     * Checked by AddSingleReader; with the default 5, a sixth add returns false without
     * connecting.
     */
    public int _MaxReaderCount = 5;
    /**
     * Monitor for both read loops: each read step holds it, and StopRead notifies on it to end a
     * wait early.
     */
    public Object _LockStep = new Object();
    /**
     * Both loops test it before each step, and DeleteReader refuses to remove a reader while it is
     * true.
     */
    public Boolean _IsRead = false;//业务读标志
    /**
     * Connection strings of open readers in the order they were added; the loops index into it.
     */
    public ArrayList<String> readerIDList = new ArrayList<String>();
    /**
     * Per-reader antenna prefix keyed by connection string, to which StartRead's ant is appended;
     * the trailing braces make an anonymous HashMap subclass.
     */
    public HashMap<String, String> dic_ReadANTParam = new HashMap<String, String>() {
    };
    /// <summary>
    /// 添加单个读写器
    /// </summary>
    /// <param name="connectType">连接模式。1：Tcp连接；2：串口连接</param>
    /// <param name="connStr">
    /// Tcp模式：IP或IP:端口号；
    /// 串口模式：串口号,波特率。例如：COM3,57600
    /// </param>
    /// <param name="callback">操作回调接口</param>
    /// <returns></returns>
    public Boolean AddSingleReader(int connectType, String connStr, IAsynchronousMessage callback) {
        // Stays false for a connect type other than 1 or 2, for a duplicate string, or when the
        // list is full.
        Boolean result = false;
        try {
            if (readerIDList.size() < this._MaxReaderCount && !readerIDList.contains(connStr)) {
                if (connectType == 1) {//Tcp
                    result = RFIDReader.CreateTcpConn(connStr, callback);
                } else if (connectType == 2) {//串口连接
                    result = RFIDReader.Create485Conn(connStr, callback);
                }
                // Only a successful connection is registered, so a failed one can be retried with
                // the same string.
                if (result == true) {
                    readerIDList.add(connStr);
                }
            }
        } catch (Exception e) {
            // Exceptions while opening a connection are reported as a false result.
            result = false;
        }
        return result;
    }

    /// <summary>
    /// 开始对添加的读写器进行读取操作
    /// </summary>
    /// <param name="index">[0]--多服务器轮询模式 [1]--一对一单服务器持续读取模式，直到发送停止指令</param>
    /// <param name="ant">需要读取的天线</param>
    /// <returns></returns>


    public Boolean StartRead(int index, String ant) {
        // Returns true when reading starts.
        Boolean f = false;
        // With no readers added, nothing starts and _IsRead is left unchanged.
        if (readerIDList.size() > 0) {
            _IsRead = true;
            switch (index) {
                case 0://多服务器轮询模式
                    this.StartSingle(ant);
                    f = true;
                    break;
                case 1://一对一单服务器持续读取模式，直到发送停止指令
                    this.StartWhile(ant);
                    f = true;
                    break;
            }
        }
        return f;
    }


    /**
     * Polling mode: one GetEPC request per reader in turn, each followed by a wait of up to five
     * seconds that only StopRead's notify cuts short.
     */
    private void StartSingle(String ant) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int the_index = 0;
                while (_IsRead) {
                    synchronized (_LockStep) {

                        try {
                            // A failure on one reader is swallowed so the rotation goes on to the
                            // next.
                            RFID_Option.GetEPC(readerIDList.get(the_index), dic_ReadANTParam.get(readerIDList.get(the_index)) + ant);
                        } catch (Exception e) {

                        }
                        the_index++;
                        // Size is read on each pass, so the wrap point follows readers added while
                        // reading.
                        if (the_index >= readerIDList.size()) {
                            the_index = 0;
                        }
                        try {
                            _LockStep.wait(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        thread.setDaemon(true);//设置为守护线程
        thread.start(); //启动
    }


    /**
     * Continuous mode: starts reading on one reader, lets it run for _WaitTime milliseconds, stops
     * it, then moves to the next, so one reader reads at a time.
     */
    private void StartWhile(String ant) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int the_index = 0;
                while (_IsRead) {
                    synchronized (_LockStep) {

                        try {
                            RFID_Option.GetEPC(readerIDList.get(the_index), dic_ReadANTParam.get(readerIDList.get(the_index)) + ant);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Computed before the wait so that the reader stopped below is the same
                        // one started above.
                        int next_index = the_index + 1;
                        if (next_index >= readerIDList.size()) {
                            next_index = 0;
                        }
                        try {

                            // With the default 300 and two readers, each reader reads roughly 300
                            // ms out of every 600 ms.
                            _LockStep.wait(_WaitTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }


                        // Also runs when StopRead ends the wait early, so the started reader is
                        // stopped before the loop exits.
                        RFID_Option.StopReader(readerIDList.get(the_index));//持续模式使用一台运行等待，之后停止
                        the_index = next_index;
                    }
                }
            }
        });

        thread.setDaemon(true);//设置为守护线程
        thread.start(); //启动
    }

    /// <summary>
    /// 停止当前阶段的操作
    /// </summary>


    public void StopRead() throws InterruptedException {
        // Cleared before taking the lock, so a loop finishing its current step sees it at the next
        // check.
        this._IsRead = false;
        synchronized (_LockStep) {
            // Wakes the reading thread so it sees the cleared flag and ends.
            _LockStep.notifyAll();
        }
    }

    /// <summary>
    /// 删除读写器
    /// </summary>
    /// <param name="connStr">读写器描述符【连接通道】</param>
    /// <returns>true/false</returns>

    public Boolean DeleteReader(String connStr) {
        Boolean result = false;
        try {
            // Refusing while _IsRead is true keeps the list stable for the read loops.
            if (readerIDList.contains(connStr) && _IsRead == false) {
                // Reading is stopped before the connection is closed.
                RFID_Option.StopReader(connStr);
                RFIDReader.CloseConn(connStr);

                readerIDList.remove(connStr);
                dic_ReadANTParam.remove(connStr);
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /// <summary>
    /// 释放所有通道
    /// </summary>

    public void Release() {
        try {
            if (readerIDList.size() > 0) {
                if (_IsRead) {
                    // StopRead only clears the flag and wakes the loop; it does not wait for the
                    // thread to finish.
                    this.StopRead();
                }

                // Iterates a copy because entries are removed from readerIDList inside the loop,
                // which would otherwise break its iteration.
                for (String connStr : new ArrayList<String>(readerIDList)) {
                    RFID_Option.StopReader(connStr);
                    RFIDReader.CloseConn(connStr);
                    readerIDList.remove(connStr);
                    dic_ReadANTParam.remove(connStr);
                }
            }
        } catch (Exception e) {

        }
    }
}
