/*
 * An Android Handler that passes each delivered Message to an IOnHandlerMessage, which it holds
 * only through a weak reference, so pending messages do not keep that receiver reachable. Once the
 * receiver has been garbage collected, messages are dropped without being handled.
 */
package com.garmetra.utility;

import android.os.Handler;
import android.os.Message;

import com.garmetra.event.IOnHandlerMessage;

import java.lang.ref.WeakReference;

public class WeakRefHandler extends Handler {
    final private WeakReference<IOnHandlerMessage> mHandlerActivity;

    public WeakRefHandler(IOnHandlerMessage activity) {
        mHandlerActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        IOnHandlerMessage activity = mHandlerActivity.get();
        if (activity == null)
            return;
        activity.handlerMessage(msg);
    }
}
