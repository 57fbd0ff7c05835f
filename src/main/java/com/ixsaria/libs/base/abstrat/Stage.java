/*
 * Sets up a native event poller on the serial descriptor and runs a reader thread that waits in
 * pollInner. When the serial fd is reported, the thread reads up to 128 bytes and hands the chunk
 * to the Dispatcher. The constructor throws IllegalArgumentException if the descriptor is invalid
 * or native setup fails. quit() interrupts the thread, closes the stream, wakes the poller and
 * waits up to one second; on exit the thread removes the fd and closes the poller.
 */
package com.ixsaria.libs.base.abstrat;

import android.os.ParcelFileDescriptor;

import com.ixsaria.libs.utils.LogUtils;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 打开串口，开启读取串口线程
 *
 */

public abstract class Stage {

    /**
     * Event flags; only EVENT_INPUT is passed to addFd.
     */
    private static final int EVENT_INPUT = 0x0001;
    private static final int EVENT_OUTPUT = 0x0002;
    private static final int EVENT_ET = 0x0020;
    private static final int BUFFER_SIZE = 0x0080;

    private native boolean open();

    private native boolean addFd(int fd, int epollForInput);

    private native boolean removeFd(int mFd);

    private native int pollInner(int timeout);

    private native void close();

    private native void wake();

    private ParcelFileDescriptor mFileDescriptor;
    private int mFd;
    private Thread mStageThread;
    /**
     * 数据处理
     */
    private Dispatcher mDispatcher;
    private FileInputStream mInputStream;
    private int mCount;
    private int mEpollFd;
    private int mReadPipeFd;
    private int mWritePipeFd;

    public void quit() {
        // The interrupt flag is set before wake() unblocks pollInner, so the loop sees it on
        // return. A read already in progress fails once the stream is closed.
        mStageThread.interrupt();
        try {
            mInputStream.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        mInputStream = null;
        mDispatcher = null;
        wake();
        try {
            // Waits at most one second, so quit() can return before the reader has run its native
            // cleanup.
            mStageThread.join(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mStageThread = null;
    }

    private class StageThread extends Thread {
        public StageThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            handle();
        }

        private void handle() {
            byte[] buffer;
            LogUtils.d("javen", "StageThread start");
            while (!isInterrupted()) {//未中断
                // A new array is used on every pass because the Dispatcher keeps the reference and
                // reads it later on another thread.
                buffer = new byte[BUFFER_SIZE];
                int eventCount = pollInner(-1);
                LogUtils.d("javen", "pollInner result=" + eventCount);
                try {
                    // 只处理串口文件句柄上的事件
                    if (eventCount != mFd) {
                        continue;
                    }
                    int reads = mInputStream.read(buffer);
                    LogUtils.d("javen", "leng " + reads);
                    // Data read after quit() has started is thrown away rather than dispatched.
                    if (!isInterrupted()) {
                        if (reads > 0) {
                            onDataSubmit(buffer, reads);
                        }
                    } else {
                        break;
                    }
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                    interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt();
                    if (mDispatcher != null) {
                        mDispatcher.onLostConnect(e, true);
                    }
                }
            }
            LogUtils.e("javen", "StageThread end " + mFd);
            // Native cleanup runs on the reader thread itself, after the loop ends.
            removeFd(mFd);
            close();
            mFd = -1;
            mFileDescriptor = null;
        }

    }

    ;

    public Stage(ParcelFileDescriptor fileDescriptor, Dispatcher dispatcher) {
        mDispatcher = dispatcher;
        mFileDescriptor = fileDescriptor;
        mFd = mFileDescriptor.getFd();
        // This local shadows the field of the same name and holds the plain FileDescriptor used
        // for the checks and the stream.
        final FileDescriptor mFileDescriptor =

                this.mFileDescriptor.getFileDescriptor();
        LogUtils.d("javen", "Stage " + "mFileDescriptor.fd=(" + mFd + "," + mFileDescriptor + ")");
        if (!mFileDescriptor.valid()) {
            throw new IllegalArgumentException();
        }
        // The native poller must exist before addFd registers the serial fd for input.
        if (!open()) {
            throw new IllegalArgumentException();
        }
        if (!addFd(mFd, EVENT_INPUT)) {
            throw new IllegalArgumentException();
        }
        // The stream is created before the thread starts, because the thread reads from it
        // straight away.
        mInputStream = new FileInputStream(mFileDescriptor);
        mStageThread = new StageThread("StageThread");
        mStageThread.start();
        try {
            LogUtils.d("javen", "Stage " + mInputStream.getFD().toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把底层获取到的数据递交给mDispatcher做解析
     *
     * @param buffer
     * @param length
     */
    protected void onDataSubmit(byte[] buffer, int length) {
        if (mDispatcher != null)
            mDispatcher.dispatcher(buffer, length);
    }

}
