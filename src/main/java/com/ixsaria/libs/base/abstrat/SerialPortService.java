/*
 * Abstract service that leaves opening, closing and listener handling to subclasses, and builds
 * one shared Model lazily through its InternalModel.
 */
package com.ixsaria.libs.base.abstrat;

import android.content.Context;

import com.ixsaria.libs.base.ModelListener;
import com.ixsaria.libs.base.config.Config;

/**
 * 管理串口的辅助
 *
 *
 */

public abstract class SerialPortService {
    /**
     * 串口文件打开，关闭，创建实例的底层实现
     */
    protected InternalModel mInternalModel;
    protected Model mModels;

    public SerialPortService(Config config, InternalModel internalModel) {
        mInternalModel = internalModel;
    }

    abstract public void open(Context context);

    abstract public void close(Context context);

    abstract public boolean isOpen();

    abstract public String getDescribe();

    abstract public boolean register(ModelListener listener);

    abstract public boolean unregister(ModelListener listener);

    /**
     * The Model is created at most once per service, under the instance lock, and every later call
     * returns that same instance.
     */
    public Model getModel() {
        if (mModels == null) {
            synchronized (this) {
                if (mModels == null)
                    mModels = mInternalModel.createModel();
            }
        }
        return mModels;
    }
}
