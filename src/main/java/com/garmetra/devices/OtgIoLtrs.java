/*
 * Adapts the abstract device interface to a CDC-style OTG link. Each instance owns its own
 * OtgTransceiverCDC, built with the plug-event listener, and forwards send, open, close, state
 * queries and the byte and string listeners to it. The connection methods and the
 * firmware-download listener do nothing.
 */
package com.garmetra.devices;

import com.garmetra.common.OnBytesAvailableListener;
import com.garmetra.event.IOnFwDownLoad;
import com.garmetra.event.IOnOtgEvent;
import com.garmetra.event.IOnRtlsEvent;
import com.garmetra.otg.OtgTransceiverCDC;
import com.garmetra.sdevice.AsDeviceException;

public class OtgIoLtrs extends DeviceIo {

    private OtgTransceiverCDC mTransceiver = null;


    public OtgIoLtrs(IOnOtgEvent events) {
        mTransceiver = new OtgTransceiverCDC(events);
    }

    /**
     * This is not part of DeviceIo, so callers must hold an OtgIoLtrs to register the string
     * callback, which goes straight to the transceiver.
     */
    public void setOnStringReceivedEventListener(IOnRtlsEvent listener)
    {
        mTransceiver.setOnStringReceivedEventListener(listener);
    }

    @Override
    public void TransmitData(byte[] bytes, int length) throws AsDeviceException
    {
        mTransceiver.Send(bytes, length);
    }

    @Override
    public void setOnBytesAvailableListener(OnBytesAvailableListener listener) {
        mTransceiver.registerBytesAvailableListener(listener);
    }

    @Override
    public void setOnFwDownReceivedEventListener(IOnFwDownLoad dlistener) {

    }

    @Override
    public void open() throws AsDeviceException
    {
        // A second open throws code -14 while the transceiver still reports it is open.
        if (mTransceiver.isOpen())
        {
            throw new AsDeviceException("fail: already opened", (byte) -14);
        }

        mTransceiver.open();
    }

    @Override
    public void close() throws AsDeviceException
    {
        mTransceiver.close();
    }

    @Override
    public boolean isPlugged()
    {
        return mTransceiver.isPlugged();
    }

    @Override
    public boolean isOpen()
    {
        return mTransceiver.isOpen();
    }

    @Override
    public void StopScan() {

    }
    @Override
    public void connect() {

    }

    @Override
    public void connectBle(String address) {

    }
    @Override
    public void dispose() {
    }


}
