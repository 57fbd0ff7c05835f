/*
 * Process-wide singleton that owns one AsDeviceRfid and one AsDeviceRTLS, both created when the
 * class loads. setDelegateOTG hands one OTG listener to both and initialises each for OTG I/O.
 * setDelegateRFID wires the RFID listener into the AsDeviceRfid only. The device list given to
 * callers is built on first request and holds just that AsDeviceRfid.
 */
package com.garmetra.sdevice;

import android.app.Activity;

import com.garmetra.event.IOnAsDeviceRfidEvent;
import com.garmetra.event.IOnOtgEvent;
import com.garmetra.utility.ContextStorage;
import com.quatetia.tcp.TcpSockServer;

import java.util.ArrayList;

public class AsDeviceMngr {
    private static final AsDeviceMngr mInstance = new AsDeviceMngr();
    private static final AsDeviceRfid mInstanceOTG = new AsDeviceRfid();
    private static final AsDeviceRTLS mInstanceRTLS = new AsDeviceRTLS();
    TcpSockServer tcpDbug = null;
    static ArrayList<AsDeviceRfid> m_deviceList = null;

    /**
     * Calls setDisableBroadCastReceiver before storing the activity's base context in
     * ContextStorage, so each enable first goes through the unregister path.
     */
    public void setEnableBroadCastReceiver(Activity act)
    {
        setDisableBroadCastReceiver();
        ContextStorage.setContext(act.getBaseContext());
    }

    public void setDisableBroadCastReceiver()
    {
        ContextStorage.unregisterReceiver();
    }

    public ArrayList<AsDeviceRfid> getDeviceList()
    {
        // Built on the first call and returned as the same mutable list afterwards, so changes a
        // caller makes persist across calls.
        if(m_deviceList == null) {
            m_deviceList = new ArrayList<AsDeviceRfid>();
            m_deviceList.add(mInstanceOTG);
        }
        return m_deviceList;
    }

    public static AsDeviceMngr getInstance(){return mInstance;}

    public void setDelegateOTG(IOnOtgEvent publicOnOtgEventListner) {
        mInstanceOTG.setOnOtgEventListener(publicOnOtgEventListner);
        mInstanceOTG.init(AsDeviceTypeConst.ioType.OTG);
        mInstanceRTLS.setOnOtgEventListener(publicOnOtgEventListner);
        mInstanceRTLS.init(AsDeviceTypeConst.ioType.OTG);
    }

    public void setDelegateRFID(IOnAsDeviceRfidEvent publicOnRfidEventListner) {
        mInstanceOTG.setOnRfidEventListener(publicOnRfidEventListner);
    }

    public AsDeviceRfid getOTG() {
        return mInstanceOTG;
    }

}
