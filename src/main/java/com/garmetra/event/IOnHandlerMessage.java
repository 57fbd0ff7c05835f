package com.garmetra.event;

import android.os.Message;

/**
 * @interface IOnHandlerMessage
 * @brief Device UI message receiver
 */
public interface IOnHandlerMessage {
    /**
     * ui message from Device
     * @param msg
     */
    void handlerMessage(Message msg);
}
