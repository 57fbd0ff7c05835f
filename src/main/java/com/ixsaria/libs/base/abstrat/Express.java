/*
 * Writes command byte arrays to a serial file descriptor on its own HandlerThread and spaces the
 * writes at least TIMEOUT ms apart by scheduling each one at a computed uptime. A failed write is
 * reported to the Dispatcher as a non-fatal lost connection. quit() queues QUIT at the front and
 * joins the thread. Shutdown then clears the fields under the Express.class lock that sendCMD also
 * takes, so later sendCMD calls return without doing anything.
 */
package com.ixsaria.libs.base.abstrat;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.ixsaria.libs.utils.LogUtils;
import com.ixsaria.libs.utils.StringUtils;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 数据快递员，负责发送指令
 *
 */

public abstract class Express implements Handler.Callback {

    private static final int SEND_CMD = 0;
    private static final int QUIT = SEND_CMD + 32;
    protected HandlerThread mHandlerThread;
    protected Handler mHandler;
    protected FileDescriptor mFileDescriptor;
    protected FileOutputStream mOutput;
    protected Dispatcher mDispatcher;
    /**
     * The uptime at which the most recent command is scheduled to be written.
     */
    protected long mLastTime;
    private static final int TIMEOUT = 100;

    public void quit() {
        Message msg = mHandler.obtainMessage(QUIT);
        mHandler.sendMessageAtFrontOfQueue(msg);
        try {
            mHandlerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mHandlerThread = null;
    }

    private void intannelQuit() {
        // The lock is the class object, so it is shared by every Express instance.
        synchronized (Express.class) {
            if (mOutput != null) {
                try {
                    mOutput.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            LogUtils.e("javen", "ExpressThread.quit");
            // Stopping the looper also discards commands that are still queued and were scheduled
            // for later times.
            mHandlerThread.quit();
            mFileDescriptor = null;
            mOutput = null;
            mHandler = null;
            mLastTime = 0;
            mDispatcher = null;
        }
    }

    /**
     * @param fileDescriptor 串口文件句柄
     */
    public Express(FileDescriptor fileDescriptor, Dispatcher dispatcher) {
        mFileDescriptor = fileDescriptor;
        // Checked before the output stream is wrapped, so an invalid descriptor fails at
        // construction.
        if (!mFileDescriptor.valid()) {
            throw new IllegalArgumentException();
        }
        mOutput = new FileOutputStream(mFileDescriptor);
        this.mDispatcher = dispatcher;
        mHandlerThread = new HandlerThread("Express thread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), this);

    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case SEND_CMD:
                byte[] buffer = (byte[]) msg.obj;
                try {
                    mOutput.write(buffer);
                    mOutput.flush();
                    LogUtils.d("javen", StringUtils.toHexString(buffer).toUpperCase());
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    // Reported as not fatal; the thread keeps running and will try the next
                    // command.
                    mDispatcher.onLostConnect(e, false);
                    return false;
                }
            case QUIT:
                intannelQuit();
                break;
        }
        return false;
    }

    /**
     * 发送指令
     *
     * @param cmd 指令包
     */
    protected void sendCMD(byte[] cmd) {
        synchronized (Express.class) {
            if (mHandler == null) {
                return;
            }
            long currentTime = SystemClock.uptimeMillis();//以毫秒为单位返回系统启动到当前的时间
            long timeinterval = currentTime - mLastTime;
            Message msg = mHandler.obtainMessage(SEND_CMD, cmd);
            // Example: the last command was at 1000. A call at 1250 is sent at once and mLastTime
            // becomes 1250. Calls at 1030 and 1040 are scheduled at 1100 and 1200, so a burst is
            // spaced 100 ms apart.
            if (timeinterval >= TIMEOUT) {
                mLastTime = currentTime;
            } else {
                mLastTime += TIMEOUT;
            }
            mHandler.sendMessageAtTime(msg, mLastTime);
        }
    }


}
