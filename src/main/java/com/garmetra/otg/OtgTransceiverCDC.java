/*
 * Finds a USB device with vendor id 03EB, obtains permission for it, opens it as a serial device
 * with a control interface and a bulk data interface, and runs a background thread that reads
 * incoming bytes. Each byte goes to a line parser that collects '#'-started, CR LF-terminated
 * lines and reports their x, y and z tokens to an IOnRtlsEvent listener. A broadcast receiver
 * registered in the constructor tracks permission results, attach and detach, and closes on
 * detach. The expected order is construct, open, then Send as needed, then close, with mIsOpen
 * shared between the reader thread and close.
 */
package com.garmetra.otg;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.garmetra.common.OnBytesAvailableListener;
import com.garmetra.event.IOnOtgEvent;
import com.garmetra.event.IOnRtlsEvent;
import com.garmetra.utility.ContextStorage;
import com.garmetra.utility.Logger;

import java.util.Iterator;
import java.util.StringTokenizer;

public class OtgTransceiverCDC {

    /**
     * Used for both the PendingIntent and the receiver's IntentFilter, so the permission result
     * comes back to mUsbReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.garmetra.sdevice.action.USB_PERMISSION";

    /**
     * Compared case-insensitively against the vendor id formatted as four hex digits; 0x03eb
     * formats as "03eb" and matches.
     */
    private static final String VID = "03EB";


    /**
     * Set true by open only after both bulk endpoints are found; the reader loop runs while it is
     * true, and close clears it to stop the loop.
     */
    private boolean mIsOpen = false;

    private UsbDevice mDevice;

    private UsbDeviceConnection mConnection;
    private UsbInterface mControlInterface;
    private UsbInterface mDataInterface;
    private UsbEndpoint epIn = null;
    private UsbEndpoint epOut = null;
    private UsbEndpoint mControlEndpoint = null;

    private UsbManager mManager;

    /**
     * Becomes true only once permission for mDevice is seen; checkPlugged never sets it false, and
     * only a detach broadcast clears it.
     */
    private boolean mPlugged = false;

    /**
     * Both timeouts are milliseconds for bulkTransfer; the short receive timeout keeps each read
     * brief, so the loop soon notices mIsOpen turning false.
     */
    private static final int TX_TIMEOUT = 100;
    private static final int RX_TIMEOUT = 5;

    private Thread inputThread;

    /**
     * Each bulk read returns at most this many bytes.
     */
    private static final int RX_BUF_MAX = 64;
    /**
     * Event Listener
     */
    private IOnOtgEvent mOtgEvent = null;
    /**
     * addText calls this listener directly, so it needs to be set before open starts the reader.
     */
    private IOnRtlsEvent mOnStringReceivedEvent = null;

    public void setOnStringReceivedEventListener(IOnRtlsEvent eventListener) {
        mOnStringReceivedEvent = eventListener;
    }

    /**
     * Timeouts and errors give a count of zero or less and are skipped; exceptions are printed and
     * the loop keeps polling until mIsOpen is false.
     */
    private Runnable inputProcessor = new Runnable() {

        @Override
        public void run() {

            byte[] rxBuf = new byte[RX_BUF_MAX];
            while (mIsOpen) {
                try {

                    int readBytes = mConnection.bulkTransfer(
                            epIn, rxBuf, RX_BUF_MAX, RX_TIMEOUT);

                    if (readBytes > 0) {
                        for (int i = 0; i < readBytes; i++) {
                            addText(rxBuf[i]);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Constructor
     */
    public OtgTransceiverCDC(IOnOtgEvent mOtgEvent) {
        System.out.println("OtgTransceiver()");
        this.mOtgEvent = mOtgEvent;

        // checkPlugged passes this intent to requestPermission; the answer arrives as an
        // ACTION_USB_PERMISSION broadcast.
        mPermissionIntent = PendingIntent.getBroadcast(ContextStorage.getContext(), 0,
                new Intent(ACTION_USB_PERMISSION), 0);

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        ContextStorage.addReceiver(mUsbReceiver, filter);

        // The first scan may only start an asynchronous permission request, so mPlugged can still
        // be false when the constructor returns.
        checkPlugged();
    }

    /**
     * Returns the cached flag; the permission check here is only printed and does not update
     * mPlugged.
     */
    public boolean isPlugged() {
        System.out.println("OtgTransceiver::isPlugged()");
        if (mManager != null && mDevice != null) {

            System.out.println("mUsbPermission = "
                    + mManager.hasPermission(mDevice));
        }
        return mPlugged;
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /**
     * Looks up the reader by vendor id and requests USB permission if needed.
     */
    private void checkPlugged() {

        // The manager is fetched again on every call because close sets it to null.
        mManager = (UsbManager) ContextStorage.getContext().getSystemService(Context.USB_SERVICE);

        if (null == mManager.getDeviceList() || mManager.getDeviceList().size() == 0) {
            System.out.println("No list of devices\n");
            return;
        }

        // Keeps the first device whose vendor id matches in mDevice and clears it for the others,
        // so mDevice ends null when nothing matches.
        Iterator<UsbDevice> it = mManager.getDeviceList().values().iterator();
        while (it.hasNext()) {

            mDevice = it.next();
            int devVid = mDevice.getVendorId();

            String vid = String.format("%04x", devVid);
            if (!vid.equalsIgnoreCase(VID)) {
                mDevice = null;
                continue;
            }
            if (mManager.hasPermission(mDevice) != true) {
                mManager.requestPermission(mDevice, mPermissionIntent);
            }
            break;
        }

        // Permission requested above is granted later, so on first attach this usually stays false
        // until the permission broadcast arrives.
        if (mManager != null && mDevice != null) {
            if (mManager.hasPermission(mDevice)) {
                mPlugged = true;
            }
        }

    }

    private PendingIntent mPermissionIntent;

    /**
     * Interface 0 is claimed as control and interface 1 as data; either claim failing returns
     * false before any endpoints are looked up.
     */
    public boolean open() {
        checkPlugged();

        if (!isPlugged())
            return false;

        mConnection = mManager.openDevice(mDevice);

        mControlInterface = mDevice.getInterface(0);
        if (!mConnection.claimInterface(mControlInterface, true)) {
            Logger.getInstance().addLogData(0, "Device Open Fail 0 ");
            return false;
        }
        mControlEndpoint = mControlInterface.getEndpoint(0);

        mDataInterface = mDevice.getInterface(1);
        if (!mConnection.claimInterface(mDataInterface, true)) {
            Logger.getInstance().addLogData(0, "Device Open Fail 1 ");
            return false;
        }

        setupControlParam();

        // Enable Interface
        int ret;
        // CDC line coding: bytes 0 to 3 are the little-endian baud rate, so 0x80, 0x25 gives
        // 0x2580 = 9600; bytes 4 and 5 stay 0 for one stop bit and no parity, and byte 6 is 8 data
        // bits.
        byte req[] = new byte[7];
        req[0] = (byte) 0x80;   // bps
        req[1] = (byte) 0x25;   // bps
        req[6] = 8;

        // Request type 0x21 is a class request to an interface, and 0x20 is SET_LINE_CODING
        // carrying the 7 bytes above.
        ret = mConnection.controlTransfer(0x21, 0x20, 0, 0, req, 7, 0);
        System.out.println("IFC_ENABLE ret = " + ret);

        // Request 0x22 is SET_CONTROL_LINE_STATE; value 3 sets bit 0 (DTR) and bit 1 (RTS).
        ret = mConnection.controlTransfer(0x21, 0x22, 3, 0, null, 0, 0);
        System.out.println("SET_MHS ret = " + ret);

        // The reader thread starts only when both a bulk OUT and a bulk IN endpoint were found on
        // the data interface.
        if (epOut == null) {
            return false;
        } else if (epIn == null) {
            return false;
        } else {
            /*
             * Open Read Thread
             */
            mIsOpen = true;
            inputThread = new Thread(inputProcessor);
            inputThread.start();
        }

        return true;
    }

    /**
     * Scans every endpoint of the data interface, logging its properties; if several bulk
     * endpoints share a direction, the last one wins.
     */
    private void setupControlParam() {
        Log.i("CDC", "setupControlParam()");

        System.out.println("mInterface.getEndpointCount() : "
                + mDataInterface.getEndpointCount());
        for (int i = 0; i < mDataInterface.getEndpointCount(); i++) {

            Logger.getInstance().addLogData(0, "mInterface.getEndpoint(i).getType() : " + mDataInterface.getEndpoint(i).getType());
            Logger.getInstance().addLogData(0, "mInterface.getEndpoint(i).getDirection()  : " + mDataInterface.getEndpoint(i).getDirection());
            Logger.getInstance().addLogData(0, "mInterface.getEndpoint(i).getAddress()  : " + mDataInterface.getEndpoint(i).getAddress());
            Logger.getInstance().addLogData(0, "mInterface.getEndpoint(i).getAttributes()  : " + mDataInterface.getEndpoint(i).getAttributes());
            Logger.getInstance().addLogData(0, "mInterface.getEndpoint(i).getEndpointNumber()  : " + mDataInterface.getEndpoint(i).getEndpointNumber());

            if (mDataInterface.getEndpoint(i).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                    && mDataInterface.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_IN) {
                System.out.println("epIN : "
                        + String.format("0x%02X",
                        mDataInterface.getEndpoint(i).getAddress()));
                epIn = mDataInterface.getEndpoint(i);
            } else if (mDataInterface.getEndpoint(i).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                    && mDataInterface.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_OUT) {
                System.out.println("epOUT: "
                        + String.format("0x%02X",
                        mDataInterface.getEndpoint(i).getAddress()));
                epOut = mDataInterface.getEndpoint(i);
            }
        }

    }

    /**
     * Returns false when there is no OUT endpoint, the device is not open, or the transfer reports
     * zero or fewer bytes; length must not exceed buf.length, since the hex dump indexes buf
     * directly.
     */
    public boolean Send(byte[] buf, int length) {
        if (epOut == null) {
            return false;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // For bytes 0x41 and 0x0D this builds "41 0D ".
            sb.append(String.format("%02X ", buf[i]));
        }

        System.out.println("TX> " + sb.toString());
        if (mIsOpen) {
            int iRc = mConnection.bulkTransfer(epOut, buf, length, TX_TIMEOUT);
            if (iRc <= 0) {
                System.out.println("TX> fail");
                return false;
            }
        } else {
            System.out.println("TX> fail");
            return false;
        }

        return true;
    }

    /**
     * Parser state kept between addText calls, so one line may span several bulk reads.
     */
    int nTockenType = 0;
    int nToclenCount = 0;
    StringBuilder sbToken = new StringBuilder();
    StringBuilder sbTest = new StringBuilder();

    /**
     * The previous byte, needed to detect a CR followed by LF.
     */
    byte oldData = 0x00;

    /**
     * Any '#' restarts capture and empties the buffer, and bytes before the first '#' are dropped.
     * For "#POS x1 y2 z3\r\n" the space-split tokens are "#POS", "x1", "y2" and "z3\r\n", so the
     * listener gets ("x1", "y2", "z3\r\n"), with the line end still on the z token.
     */
    public void addText(byte data) {

        if (data == '#') {
            nTockenType = 1;
            nToclenCount = 0;
            sbToken.setLength(0);
        }

        if (nTockenType == 1) {
            sbToken.append(String.format("%c", data));
            nToclenCount++;

            if (oldData == 0x0D && data == 0x0A) {
                nTockenType = 0;
                nToclenCount = 0;

                String strToken = sbToken.toString();

                if (strToken.startsWith("#POS")) {

                }
                // The letters only need to appear somewhere in the line, not as token prefixes.
                if (strToken.contains("x") && strToken.contains("y") && strToken.contains("z")) {

                    StringTokenizer st;
                    String xToken = "";
                    String yToken = "";
                    st = new StringTokenizer(strToken, " ");
                    while (st.hasMoreElements()) {
                        String token = st.nextToken();
                        if (token.contains("x")) {
                            xToken = token;
                        }
                        if (token.contains("y")) {
                            yToken = token;
                        }
                        if (token.contains("z")) {
                            // Fires once for each token containing z, with the latest x and y
                            // tokens, which are empty strings if none came before.
                            mOnStringReceivedEvent.onRtlsEvent(xToken, yToken, token);
                        }
                    }
                }
            }
        }

        // Updated for every byte, even outside a line, so a CR at the end of one read still pairs
        // with an LF at the start of the next.
        oldData = data;
    }

    /**
     * After clearing the flag, the 100 ms sleep and the join let the reader finish its current 5
     * ms read before the connection is closed beneath it. Clearing mDevice and mManager makes the
     * next open scan for the device again.
     */
    public void close() {
        mIsOpen = false; // only flag checked

        try {
            Thread.sleep(100);

            if (inputThread != null) {
                inputThread.join();
                inputThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mConnection != null && mControlInterface != null) {
            mConnection.releaseInterface(mControlInterface);
            mConnection.close();
        }
        mConnection = null;
        mDevice = null;
        mControlInterface = null;
        mManager = null;
    }

    /**
     * Intents for devices with another vendor id are ignored before the action is checked.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // "03EB" parsed as hex is 1003, the same vendor id as VID.
            int vendorId = Integer.parseInt("03EB", 16);
            if (device.getVendorId() != vendorId) {
                return;
            }

            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                Log.i("CDC", "ACTION_USB_PERMISSION.equals(action)");
                intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);

                // Permission is read back from the manager for mDevice rather than from the intent
                // extra.
                if (mManager != null && mDevice != null) {
                    if (mManager.hasPermission(mDevice)) {
                        mPlugged = true;
                    }
                }

                isPlugged();
            }
            // On attach the scan runs again, which may request permission for the new device.
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                Logger.getInstance().addLogData(0, "ACTION_USB_DEVICE_ATTACHED");
                checkPlugged();
                isPlugged();
            }
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                Logger.getInstance().addLogData(0, "ACTION_USB_DEVICE_DETACHED");
                // Closing here stops the reader and releases the connection, so open must be
                // called again after a new attach.
                mPlugged = false;
                close();
            }
        }
    };

    private OnBytesAvailableListener bytesAvailableListener = null;

    /**
     * Passes the array to the registered listener, if one is set.
     */
    private void notifyBytesAvailable(byte[] data) {
        if(this.bytesAvailableListener != null) {
            this.bytesAvailableListener.onBytesAvailable(data);
        }
    }

    /**
     * Replaces any earlier listener, and null removes it.
     */
    public void registerBytesAvailableListener(OnBytesAvailableListener bytesAvailableListener) {
        this.bytesAvailableListener = bytesAvailableListener;
    }

}
