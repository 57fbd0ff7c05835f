// Stand-in for the Chainway (rscja) device SDK (not available): the USB port of the R1 module: it lists the USB devices attached; it has no driver for the module here, so no port opens.
package com.rscja.team.qcom.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.ConnectionStatusCallback;

import java.util.ArrayList;
import java.util.List;

public class QcomUsbPort {
    private ConnectionStatusCallback callback;

    public void setConnectionStatusCallback(ConnectionStatusCallback callback) {
        this.callback = callback;
    }

    public void init(Context context) {
    }

    public List<UsbDevice> getDeviceList(Context context) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        return manager == null ? new ArrayList<>() : new ArrayList<>(manager.getDeviceList().values());
    }

    public int openPort(UsbDevice device) {
        return -1;
    }

    public void closeport() {
        if (callback != null) {
            callback.getStatus(ConnectionStatus.DISCONNECTED, null);
        }
    }

    public byte[] sendCommand(byte[] cmd) {
        return null;
    }
}
