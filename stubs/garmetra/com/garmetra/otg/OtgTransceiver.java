// Stand-in for the USB OTG link to the AR30XD reader (garmetra otg, not available): no reader is plugged in here.
package com.garmetra.otg;

import com.garmetra.common.OnBytesAvailableListener;
import com.garmetra.event.IOnOtgEvent;

public class OtgTransceiver {
    private static final OtgTransceiver instance = new OtgTransceiver();
    private IOnOtgEvent listener;
    private OnBytesAvailableListener parser;
    private boolean open;

    public static OtgTransceiver getInstance() {
        return instance;
    }

    public void setOtgListner(IOnOtgEvent listener, boolean notify) {
        this.listener = listener;
    }

    public void setParser(OnBytesAvailableListener parser) {
        this.parser = parser;
    }

    public void open() {
        open = isPlugged();
    }

    public void close() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isPlugged() {
        return false;
    }

    public void sendData(byte[] data, int length) {
    }
}
