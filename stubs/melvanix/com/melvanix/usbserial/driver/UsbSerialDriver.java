// Stand-in for the vendor's USB serial library (com.melvanix.usbserial.driver): the driver of one USB serial adapter.
package com.melvanix.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
