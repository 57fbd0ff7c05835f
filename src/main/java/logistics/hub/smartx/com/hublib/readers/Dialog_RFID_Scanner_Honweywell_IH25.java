/*
 * Connects to an IH25 RFID device over Bluetooth through the Honeywell RFID service and feeds the
 * tags it reads into the scanner dialog. Showing the dialog calls initReaders. For RFID scans on a
 * matching device code, that asks for Bluetooth access, waits 500 ms, then runs a BLE scan of up
 * to 5 seconds for the first device whose name starts with IH25. connectToDevice registers the
 * event listener and connects, and one second later asks the manager for a reader; onReaderCreated
 * sets session and antenna power, attaches the tag listener and starts reading. mFinishReader,
 * shared by initReaders, stop_RFID and the tag listener, gates tag reporting, and stop_RFID stops
 * reading and disconnects.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.honeywell.rfidservice.EventListener;
import com.honeywell.rfidservice.RfidManager;
import com.honeywell.rfidservice.TriggerMode;
import com.honeywell.rfidservice.rfid.AntennaPower;
import com.honeywell.rfidservice.rfid.Gen2;
import com.honeywell.rfidservice.rfid.OnTagReadListener;
import com.honeywell.rfidservice.rfid.RfidReader;
import com.honeywell.rfidservice.rfid.TagAdditionData;
import com.honeywell.rfidservice.rfid.TagReadData;
import com.honeywell.rfidservice.rfid.TagReadOption;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceModel;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class Dialog_RFID_Scanner_Honweywell_IH25 extends Dialog_RFID_Scanner_Base {

    /**
     * Set only in onReaderCreated when creation succeeded, and cleared by stop_RFID.
     */
    private RfidReader mReader;
    private BluetoothAdapter mBluetoothAdapter = null;
    private final Handler mHandler = new Handler();
    /**
     * Scan power from the app settings, read in the constructor for the slider and again when a
     * reader is created, where it is applied to every antenna.
     */
    private int mAntennaPower;
    /**
     * Null when RfidManager.getInstance failed in the constructor or after stop_RFID disconnected;
     * connectToDevice fetches it again in that case.
     */
    private RfidManager mRfidMgr;

    private EventListener mEventListener = new EventListener() {
        @Override
        public void onDeviceConnected(Object device) {
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_connected), device.toString()));
            // Service callbacks may arrive off the UI thread, so the button change is posted with
            // runOnUiThread.
            runOnUiThread(() -> btn_finish_scan.setEnabled(true));
        }

        @Override
        public void onDeviceDisconnected(Object device) {
            runOnUiThread(() -> btn_finish_scan.setEnabled(false));
        }

        @Override
        public void onReaderCreated(boolean success, RfidReader objReader) {
            // Finish is usable only when the reader was created; after a failed creation no
            // listener is attached and no reading starts.
            runOnUiThread(() -> btn_finish_scan.setEnabled(success));

            if (success) {
                mReader = objReader;
                mReader.available();

                // Set Session
                try {
                    // Session and power are set in separate try blocks, so a failure in either
                    // still lets the listener be attached and reading start.
                    mReader.setSession(Gen2.Session.Session0);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                // Set Power
                try {
                    mAntennaPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
                    AntennaPower[] antennaPowers = mReader.getAntennaPower();
                    if (antennaPowers != null) {
                        for (AntennaPower power : antennaPowers) {
                            // The same value is used for reading and writing on each antenna the
                            // reader reports; a null array is passed back to setAntennaPower
                            // unchanged.
                            power.setReadPower(mAntennaPower);
                            power.setWritePower(mAntennaPower);
                        }
                    }
                    mReader.setAntennaPower(antennaPowers);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                mReader.setOnTagReadListener(mTagDataListener);

                // Start reading without addition data
                TagAdditionData additionData = TagAdditionData.get("None");
                TagReadOption readOptions = new TagReadOption();
                mReader.read(additionData, readOptions);

            }
        }

        @Override
        public void onRfidTriggered(boolean state) {
        }

        @Override
        public void onTriggerModeSwitched(TriggerMode mode) {
        }
    };
    private final OnTagReadListener mTagDataListener = tagdata -> {
        // Batches that arrive after stop_RFID set mFinishReader are dropped, and null entries are
        // skipped. Each tag is reported with its EPC hex string as both identifiers, its RSSI, and
        // the RFID scan type.
        if (!mFinishReader)
            for (TagReadData trd : tagdata) {
                if (trd == null)
                    continue;

                // Update NEW Tag
                addTagToList(trd.getEpcHexStr(), trd.getEpcHexStr(), trd.getRssi(), AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);
            }
    };
    private final BluetoothAdapter.LeScanCallback mLeScanCallback = (bluetoothDevice, rssi, bytes) -> {
        // Matches the first advertised device whose name starts with IH25 and ignores unnamed
        // ones. The scan stops before connecting, so later advertisements cannot start a second
        // connection.
        if (bluetoothDevice.getName() != null && !bluetoothDevice.getName().isEmpty() && bluetoothDevice.getName().startsWith("IH25")) {
            stopScan();
            connectToDevice(new BluetoothDeviceModel(bluetoothDevice.getName(), bluetoothDevice.getAddress()));
        }
    };

    public Dialog_RFID_Scanner_Honweywell_IH25(BaseActivity baseActivity, CompanyDevices devices, AppInit.SCAN_TYPE scan_type, IDialog_Scanner iDialog_scanner, Integer requestCode, boolean ignore_same_tag_scan) {
        super(baseActivity, devices, scan_type,null, iDialog_scanner, requestCode, ignore_same_tag_scan);
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        // Power Setting
        mAntennaPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        sb_alien_transmit_power.setMax(3000);
        // Clamped to the slider range 5..3000: a setting of 2 shows 5, 5000 shows 3000, and 1200
        // stays 1200.
        sb_alien_transmit_power.setProgress(mAntennaPower < 5 ? 5 : Math.min(mAntennaPower, 3000));
        sb_alien_transmit_power.setMin(5);

        // Get the RFID manager instance
        try {
            // A failure only leaves mRfidMgr null; connectToDevice calls getInstance again later.
            mRfidMgr = RfidManager.getInstance(mBaseActivity);
        } catch (Throwable ex) {
            ex.printStackTrace();
            mRfidMgr = null;
        }
        if (lay_continuos_reader != null) {
            // Layout Keep Read
            lay_continuos_reader.setVisibility(View.VISIBLE);
            cb_continuos_reader.setChecked(false);
            // The continuous-read option is disabled and hidden, so this reader never offers it.
            cb_continuos_reader.setEnabled(false);

            // Always OFF
            cb_continuos_reader.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // Reader setup starts each time the dialog is shown, after super.show() has displayed it.
        initReaders();
    }

    @Override
    public void OnSettingsChange(Setting pSettings) {
        (new TimerCountRestartReaders(3000,1000)).start();
    }

    @Override
    public void initReaders() {
        try {
            // Cleared first, so tags are reported again in a new session after an earlier stop.
            mFinishReader = false;
            if (mScanType.equals(AppInit.SCAN_TYPE.RFID)) {
                if (companyDevices.getCode().equalsIgnoreCase("D015") )
                    // Honeywell
                    init_RFID_Reader();
                else
                    dismiss();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        stop_RFID();
    }

    private void init_RFID_Reader() {
        try {
            // The callback receives the permission result. When access is denied or no Bluetooth
            // adapter exists, no scan starts and Finish stays disabled.
            init_Bluetooth_Device_Local(isGranted -> {
                if (isGranted) {
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                    if (mBluetoothAdapter == null)
                        return;

                    // Start Device Selection
                    (new TimerStartDeviceList(500, 100)).start();
                }
            });

            btn_cancel_scan.setEnabled(true);
            btn_finish_scan.setEnabled(false);
        }
        catch (Throwable t) {
            CrashUtils.crashSystem(mBaseActivity, t);
            setCancelable(true);
            dismiss();
            cancel();
            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, t.getMessage());
            t.printStackTrace();
        }
    }

    private void stop_RFID() {
        // Set before teardown, so mTagDataListener ignores any tag batch still in flight.
        mFinishReader = true;
        try {
            if (mReader != null && mReader.available()) {
                // Read tag stop
                mReader.stopRead();

                // Unregister the listener
                mReader.removeOnTagReadListener(mTagDataListener);

                // Reset Reader
                mReader = null;
            }
            // The manager is disconnected and released only when it reports a connection;
            // otherwise mRfidMgr and its listener registration are left as they are.
            if (mRfidMgr != null && mRfidMgr.isConnected()) {
                // Remove event listener
                mRfidMgr.removeEventListener(mEventListener);

                // Disconnect the scanner
                mRfidMgr.disconnect();

                // Reset Manager
                mRfidMgr = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // These keys are consumed so the dialog does not act on them.
            case KeyEvent.KEYCODE_F1:
            case KeyEvent.KEYCODE_F5:
            case KeyEvent.KEYCODE_F9:
                return true; // Consume F1, F5 and F9
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    private void selectDevice() {
        try {
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            // The scan ends after 5 seconds even if no IH25 device was seen; a match stops it
            // earlier from the scan callback.
            mHandler.postDelayed(this::stopScan, 5000);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void stopScan() {
        try {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void connectToDevice(BluetoothDeviceModel bluetoothDeviceModel) {
        if (bluetoothDeviceModel == null) return;

        updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_connecting), bluetoothDeviceModel.getName()));
        BluetoothDevice bluetoothDevice = null;
        try {
            // getRemoteDevice throws for a malformed address; that case leaves bluetoothDevice
            // null and ends at the log message below.
            bluetoothDevice = mBluetoothAdapter.getRemoteDevice(bluetoothDeviceModel.getMac());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (bluetoothDevice != null) {
            try {
                if (mRfidMgr == null) mRfidMgr = RfidManager.getInstance(mBaseActivity);
                mRfidMgr.setBeeper(false, 0, 0);
                // Removing before adding keeps a single registration when connectToDevice runs
                // more than once on the same manager.
                mRfidMgr.removeEventListener(mEventListener);
                mRfidMgr.addEventListener(mEventListener);
                if (mRfidMgr.connect(bluetoothDeviceModel.getMac())) {
                    // Create the reader after a short delay
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mRfidMgr != null) mRfidMgr.createReader();
                        }
                    }, 1000);
                }
                // Reflects the connection state right after connect; onReaderCreated later sets it
                // again from the creation result.
                btn_finish_scan.setEnabled(mRfidMgr.isConnected());

                cb_continuos_reader.setEnabled(false);
            } catch (Throwable ex) {
                // Any failure while configuring or connecting is shown to the user as an error
                // message built from a string resource and the exception text.
                String sMsg = getContext().getString(R.string.app_scanner_dialog_nordalio_no_battery) + "\n" + "Error: " + ex.getMessage();
                AppMessages.messageError(mBaseActivity, sMsg, null);
                ex.printStackTrace();
            }
        } else {
            LogUtils.d("Unable to obtain BluetoothDeviceModel!");
        }
    }




    /* ********************
     * TIMER DEFINITION
     ********************** */

    class TimerStartDeviceList extends CountDownTimer {
        /**
         * Countdown used only to delay the BLE device search: ticks do nothing, and selectDevice
         * runs when the 500 ms set in init_RFID_Reader run out.
         */
        public TimerStartDeviceList(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) { }

        @Override
        public void onFinish() {
            selectDevice();
        }
    }

}
