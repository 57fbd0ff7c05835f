// Stand-in for the missing parts of the ixsaria module library (AT50, not available): the serial-port service of a module that is not there; it never opens.
package com.ixsaria.libs.base.abstrat;

import android.content.Context;

import com.ixsaria.libs.base.ModelListener;
import com.ixsaria.libs.base.config.Config;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsentModuleService extends SerialPortService {
    private final String name;
    private final List<ModelListener> listeners = new ArrayList<>();

    protected AbsentModuleService(Config config, String name) {
        super(config, null);
        this.name = name;
    }

    @Override
    public void open(Context context) {
    }

    @Override
    public void close(Context context) {
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public String getDescribe() {
        return name;
    }

    @Override
    public boolean register(ModelListener listener) {
        return listeners.add(listener);
    }

    @Override
    public boolean unregister(ModelListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public Model getModel() {
        return null;
    }
}
