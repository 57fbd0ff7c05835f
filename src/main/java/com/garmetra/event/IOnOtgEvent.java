package com.garmetra.event;

/**
 * @interface IOnOtgEvent
 * @brief OTG Plug Interface
 */
public interface IOnOtgEvent {
    /**
     * USB OTG Plug 
     * @param connected
     */
    void onPlugged(boolean connected);

}
