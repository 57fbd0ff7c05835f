/*
 * Manages one USB link shared by HF card readers (ISO 14443A, 14443B, 15693) and a PSAM module.
 * The singleton looks for a USB device with one fixed vendor/product id pair, opens it through a
 * single QcomUsbPort, and tracks a connection status. That status is written both by its own
 * connect and disconnect steps and by the port's status callback. The reader and PSAM objects are
 * built on first request and all wrap that same port, so they talk through whatever port connect
 * opened. getHFVersion sends a one-byte command over the same port.
 */
package com.rscja.deviceapi;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.ConnectionStatusCallback;
import com.rscja.deviceapi.interfaces.IHF14443A;
import com.rscja.deviceapi.interfaces.IHF14443B;
import com.rscja.deviceapi.interfaces.IHF15693;
import com.rscja.team.qcom.r1.IPSAM;
import com.rscja.team.qcom.r1.hf.QcomHF14443A;
import com.rscja.team.qcom.r1.hf.QcomHF14443B;
import com.rscja.team.qcom.r1.hf.QcomHF15693;
import com.rscja.team.qcom.r1.psam.QcomPSAM;
import com.rscja.team.qcom.usb.QcomUsbPort;
import com.rscja.team.qcom.utility.LogUtility_qcom;

import java.util.Arrays;
import java.util.List;

/**
 * 智能手持终端HF与psam卡管理类
 */

public class R1HFAndPsamManage {

    /**
     * Created eagerly, and the constructor is private, so the port callback below is registered
     * once per process.
     */
    private static R1HFAndPsamManage manage = new R1HFAndPsamManage();

    private static String TAG = "R1HFAndPsamManage";

    private QcomHF14443A hf14443A = null;
    private QcomHF14443B hf14443B = null;
    private QcomHF15693 hf15693 = null;
    private IPSAM psam = null;
    /**
     * One port shared by every reader object and the PSAM; closing it in disconnect affects all of
     * them.
     */
    private QcomUsbPort usb = new QcomUsbPort();

    /**
     * Written by both the port callback and setConnectStatus; whichever runs last decides what
     * getConnectionStatus reports.
     */
    private ConnectionStatus connectionStatus = ConnectionStatus.DISCONNECTED;

    private R1HFAndPsamManage() {
        usb.setConnectionStatusCallback(new ConnectionStatusCallback() {
            @Override
            public void getStatus(ConnectionStatus connectionStatus, Object device) {
                R1HFAndPsamManage.this.connectionStatus = connectionStatus;
            }
        });
    }

    public static R1HFAndPsamManage getInstance() {
        return manage;
    }

    private void setConnectStatus(ConnectionStatus connectStatus, UsbDevice device) {
        this.connectionStatus = connectStatus;
    }

    /**
     * 连接HF和PSAM
     *
     * @param context 上下文
     * @return true 成功
     */
    public boolean connect(Context context) {
        // A null context fails before any USB lookup.
        if (context == null) {
            return false;
        }
        UsbDevice usbNFCDev = null;
        List<UsbDevice> devices = usb.getDeviceList(context);
        if (devices == null || devices.size() == 0) {
            return false;
        }
        for (int i = 0; i < devices.size(); i++) {
            UsbDevice dev = devices.get(i);
            LogUtility_qcom.myLogDebug(TAG, "vid=" + dev.getVendorId() + "  pid=" + dev.getProductId());
            // Takes the first device matching the id pair; if none matches, usbNFCDev stays null
            // and the private connect returns false.
            if (dev.getVendorId() == 0x2047 && dev.getProductId() == 0x0301) {
                usbNFCDev = dev;
                break;
            }
        }
        return connect(usbNFCDev, context);
    }

    public void disconnect() {
        // The status is set to DISCONNECTED before the port is closed.
        setConnectStatus(ConnectionStatus.DISCONNECTED, null);
        usb.closeport();
    }

    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public IHF14443A getHF14443A() {
        // Built on the first call and reused afterwards, bound to the shared port; the other
        // getters follow the same pattern.
        if (hf14443A == null) {
            hf14443A = new QcomHF14443A(usb);
        }
        return hf14443A;
    }

    public IHF14443B getHF14443B() {
        if (hf14443B == null) {
            hf14443B = new QcomHF14443B(usb);
        }
        return hf14443B;
    }

    public IHF15693 getHF15693() {
        if (hf15693 == null) {
            hf15693 = new QcomHF15693(usb);
        }
        return hf15693;
    }

    public String getHFVersion() {
        // The reply is read as a status at data[1], where 0 means success, and version text from
        // index 2 onward, decoded with the platform default charset; no reply or a nonzero status
        // returns null.
        byte[] cmd = {2};
        byte[] data = usb.sendCommand(cmd);
        if (data != null && data[1] == 0) {
            byte[] verByte = Arrays.copyOfRange(data, 2, data.length);
            String ver = new String(verByte, 0, verByte.length);
            LogUtility_qcom.myLogDebug(TAG, "getHFVersion ver=" + ver);
            return ver;
        }
        return null;
    }

    public IPSAM getPSAM() {
        if (psam == null) {
            psam = new QcomPSAM(usb);
        }
        return psam;
    }

    private boolean connect(UsbDevice device, Context context) {

        if (context == null) {
            return false;
        }
        if (device == null) {
            return false;
        }

        // The id check is repeated so this overload also rejects any other device. Status moves to
        // CONNECTING, then to CONNECTED only when openPort returns 0; any other result sets
        // DISCONNECTED.
        if (device.getVendorId() == 0x2047 && device.getProductId() == 0x0301) {
            setConnectStatus(ConnectionStatus.CONNECTING, device);
            // init runs on every connect, before openPort.
            usb.init(context);
            int res = usb.openPort(device);
            if (res == 0) {
                setConnectStatus(ConnectionStatus.CONNECTED, device);
                return true;
            } else {
                setConnectStatus(ConnectionStatus.DISCONNECTED, device);
                return false;
            }

        } else {
            LogUtility_qcom.myLogDebug(TAG, "init vid=" + device.getVendorId() + "  pid=" + device.getProductId());
            return false;
        }
    }

}
