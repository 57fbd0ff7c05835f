/*
 * Exposes the UHF module as a lazily created singleton built on ModelManager. It reports "uhf" as
 * its service name and narrows listener registration and the model to UHF types.
 */
package com.ixsaria.libs.uhf;

import com.ixsaria.libs.base.abstrat.ModelManager;
import com.ixsaria.libs.uhf.impl.UHF;
import com.ixsaria.libs.uhf.impl.UHFModelListener;

/**
 * UHF模块的外部访问接口
 */
public class UHFManager extends ModelManager {

    private static UHFManager mThis;

    /**
     * 获取UHF模块管理的实例化对象
     *
     * @return UHF模块管理的实例化对象
     */
    public static UHFManager getInstance() {
        // Checks again inside the class lock so that two threads racing on first use create only
        // one instance.
        if (mThis == null) {
            synchronized (UHFManager.class) {
                if (mThis == null)
                    mThis = new UHFManager();
            }
        }

        return mThis;
    }

    public boolean register(UHFModelListener listener) {
        return super.register(listener);
    }

    public boolean unregister(UHFModelListener listener) {
        return super.unregister(listener);
    }

    @Override
    protected String getServiceName() {
        return "uhf";
    }

    public UHF getUHF() {
        // The cast throws ClassCastException if the base class returns a model that is not a UHF.
        return (UHF) getModel();
    }

}
