/*
 * Holds the serial Config, the opened ParcelFileDescriptor and the Stage, Express and Dispatcher
 * that callers attach. open() opens the configured path read-write and applies the baud rate
 * natively, and close() shuts the parts down before releasing the descriptor. open, close and
 * isOpen synchronize on the instance, and subclasses supply the Model via createModel.
 */
package com.ixsaria.libs.base.abstrat;

import android.os.ParcelFileDescriptor;

import com.ixsaria.libs.base.config.Config;
import com.ixsaria.libs.utils.LogUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * 管理打开，关闭串口的配置信息
 *
 */

public abstract class InternalModel {

    protected boolean isOpen;

    //设置串口属性
    private native boolean nativeModifyFdAttribute(FileDescriptor fd, int speed, int dataBits, int stopBits, int parity);
    /**
     * 串口文件运行状态监听
     */
    protected Stage mStage;
    /**
     * 负责发送指令和数据
     */
    protected Express mExpress;
    /**
     * 负责解包和 数据分拣 分发结果
     */
    protected Dispatcher mDispatcher;

    public void setStage(Stage stage) {
        mStage = stage;
    }

    public void setExpress(Express express) {
        mExpress = express;
    }

    public void setDispatcher(Dispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    public Dispatcher getDispatcher() {
        return mDispatcher;
    }

    public Stage getStage() {
        return mStage;
    }

    public Express getExpress() {
        return mExpress;
    }

    public Config getConfig() {
        return mConfig;
    }

    public ParcelFileDescriptor getFileDescriptor() {
        return mFileDescriptor;
    }

    protected Config mConfig;
    protected ParcelFileDescriptor mFileDescriptor;

    public InternalModel(Config config) {
        this.mConfig = config;
    }

    /**
     * 串口文件是否被打开
     *
     * @return
     */
    public synchronized boolean isOpen() {
        return isOpen;
    }

    /**
     * 打开串口文件
     *
     * @return
     * @throws IOException
     */
    public synchronized boolean open() throws IOException {
        // Calling open() again while already open returns false and leaves the current descriptor
        // as it is.
        if (!isOpen()) {
            if (mConfig != null)
                LogUtils.d("javen", mConfig.toString());
            mFileDescriptor = ParcelFileDescriptor.open(new File(mConfig.Path),
                    ParcelFileDescriptor.MODE_READ_WRITE);
            LogUtils.d("javen", "ParcelFileDescriptor.fd=" + mFileDescriptor.getFd() + "," + mFileDescriptor.getFileDescriptor());
            // Only the baud rate comes from Config; the other three settings are passed as -1.
            if (!nativeModifyFdAttribute(mFileDescriptor.getFileDescriptor(), mConfig.Baudrate, -1, -1, -1)) {
                LogUtils.d("javen", "nativeOpen failed");
                mFileDescriptor.close();
                return false;
            }
            LogUtils.d("javen", "InternalModel mFileDescriptor.fd=("
                    + mFileDescriptor.getFd() + "," + mFileDescriptor.getFileDescriptor() + ")");
            isOpen = true;
            return true;
        }
        return false;
    }

    /**
     * 关闭串口
     *
     * @return
     * @throws IOException
     */
    public synchronized boolean close() throws IOException {
        // The writer stops first so no new commands go out. The reader stops before the dispatcher
        // so no chunks are posted to threads that have ended. The descriptor is closed last, after
        // all threads are done with it.
        if (isOpen()) {
            if (mExpress != null) {
                mExpress.quit();
                mExpress = null;
            }
            if (mStage != null) {
                mStage.quit();
                mStage = null;
            }
            if (mDispatcher != null) {
                mDispatcher.quit();
                mDispatcher = null;
            }
            closeFD();
            isOpen = false;
            return true;
        }
        return false;
    }

    protected void closeFD() throws IOException {
        if (mFileDescriptor != null) {
            mFileDescriptor.close();
            mFileDescriptor = null;
        }
    }

    public abstract Model createModel();

    ;

}
