/*
 * Adapts the abstract device interface to a USB OTG link by forwarding send, open, close, plug and
 * open-state queries and the byte listener to the transceiver returned by
 * OtgTransceiver.getInstance(). The constructor registers the plug-event listener on that
 * transceiver with the flag set to true. The connect, connectBle, dispose and StopScan methods and
 * the firmware-download listener do nothing here.
 */
package com.garmetra.devices;

import android.util.Log;

import com.garmetra.common.OnBytesAvailableListener;
import com.garmetra.event.IOnFwDownLoad;
import com.garmetra.event.IOnOtgEvent;
import com.garmetra.otg.OtgTransceiver;
import com.garmetra.sdevice.AsDeviceException;

/**
 * @class OtgIo
 * @brief This class can help the OTG(Android Only) connection.
 */
public class OtgIo extends DeviceIo {

    /**
     * Both this initializer and the constructor assign getInstance(), so every OtgIo works on
     * whatever transceiver that call returns.
     */
    private OtgTransceiver mTransceiver = OtgTransceiver.getInstance();



    @Override
    public void StopScan() {

    }

    @Override
    public void connect() {
        // nothing
    }
    @Override
    public void connectBle(String address) {

    }
    @Override
    public void dispose() {
        // nothing
    }

    public OtgIo(IOnOtgEvent items) {
        System.out.println("OtgIo");
        mTransceiver = OtgTransceiver.getInstance();
        OtgTransceiver.getInstance().setOtgListner(items, true);
    }

    @Override
    public void TransmitData(byte[] bytes, int length) throws AsDeviceException {
        Log.i("OTG", "TransmitData" );
        if (mTransceiver != null)
        {
            mTransceiver.sendData(bytes, length);
        }
    }

    @Override
    public void setOnBytesAvailableListener(OnBytesAvailableListener listener) {
        if (mTransceiver != null){
            // Received bytes reach the caller through this listener, which is installed as the
            // transceiver's parser.
            mTransceiver.setParser(listener);
        }
    }

    @Override
    public void setOnFwDownReceivedEventListener(IOnFwDownLoad dlistener) {

    }

    @Override
    public void open() throws AsDeviceException
    {
        // Opening twice is refused with an AsDeviceException carrying code -14 rather than
        // reopening the transceiver.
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
    public boolean isOpen() {
        return mTransceiver.isOpen();
    }

}
