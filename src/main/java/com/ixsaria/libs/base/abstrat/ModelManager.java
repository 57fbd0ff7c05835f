/*
 * Looks up a SerialPortService by the name a subclass supplies and forwards open, close, state,
 * model and listener calls to it.
 */
package com.ixsaria.libs.base.abstrat;

import android.content.Context;

import com.ixsaria.libs.base.ModelListener;
import com.ixsaria.libs.base.ServiceFactory;

public abstract class ModelManager {
    protected SerialPortService mService;

    protected ModelManager() {
        // getServiceName is called from the constructor, so a subclass must not depend on its own
        // fields being initialized to answer it.
        mService = ServiceFactory.getService(getServiceName());
    }

    abstract protected String getServiceName();

    public void open(Context context) {
        if (context == null)
            throw new NullPointerException("Context Can't be empty");
        mService.open(context);
    }

    /**
     * After closing, detaches the Express and InternalModel from the model. The model argument
     * must not be null.
     */
    public void close(final Model model, Context context) {
        mService.close(context);
        model.setExpress(null);
        model.setInternalModel(null);
    }

    public boolean isOpen() {
        return mService.isOpen();
    }

    public Model getModel() {
        return mService.getModel();
    }

    /**
     * A null listener gets false here and never reaches the service.
     */
    protected boolean register(ModelListener listener) {
        if (listener == null)
            return false;
        return mService.register(listener);
    }

    protected boolean unregister(ModelListener listener) {
        if (listener == null)
            return false;
        return mService.unregister(listener);
    }


}
