/*
 * Drives an RFID and barcode handheld that pairs over Bluetooth, from a scanning dialog.
 * initReaders checks the scan type and device code, then enables Bluetooth through the base class.
 * Two seconds later selectDevice picks a bonded device by name prefix or asks the user to choose
 * one. connectToDevice opens the reader connection, sets antenna power and beep, and enables the
 * finish button and the continuous-read checkbox. Tags and barcodes then arrive through
 * iAsynchronousMessage and go to addTagToList, and the static _UHFSTATE flag records an open
 * connection until stop_RFID closes it.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Models.Tag_Model;
import com.melvanix.RFIDReader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceListDialog;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceModel;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_RFID_Scanner_Tablet_CL7202K8 extends Dialog_RFID_Scanner_Base {

    public Dialog_RFID_Scanner_Tablet_CL7202K8(BaseActivity ctx, CompanyDevices dev,
                                               AppInit.SCAN_TYPE scan_type,
                                               IDialog_Scanner iScannerResult,
                                               Integer requestCode,
                                               boolean ignoreSameTag) {
        super(ctx, dev, scan_type, null, iScannerResult, requestCode, ignoreSameTag);
        // The dialog starts cancellable but not finishable; connectToDevice enables finish only
        // once a connection is open.
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        //Setting the power
        int scanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        // The ternary clamps the stored power to 5..30 before it reaches the seek bar, e.g. a
        // setting of 42 shows as 30 and 3 shows as 5; max is raised first because a ProgressBar
        // clips progress to its current max.
        sb_alien_transmit_power.setMax(30);
        sb_alien_transmit_power.setProgress(scanPower < 5 ? 5 : Math.min(scanPower, 30));
        sb_alien_transmit_power.setMin(5);

        // The continuous-read checkbox is shown unchecked and disabled; connectToDevice enables it
        // once the reader connects.
        if(lay_continuos_reader != null) {
            lay_continuos_reader.setVisibility(View.VISIBLE);
            cb_continuos_reader.setChecked(false);
            cb_continuos_reader.setEnabled(false);
        }

        new TimerCountInitReaders(1000L, 1000L).start();

        // Toggling continuous read stores the choice in the static flag even when no reader is
        // paired yet, but only drives the reader once mPairedDevice is set.
        cb_continuos_reader.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.d("cb_continuos_reader state >> " + isChecked);
                _UHF_CONTINUOS_READ = isChecked;
                if(mPairedDevice == null) return;

                if(isChecked) {

                    // Any earlier timer is cancelled first so only one repeating poll runs at a
                    // time.
                    if(mTimerAutoScan != null) {
                        mTimerAutoScan.cancel();
                        mTimerAutoScan = null;
                    }

                    // Polls immediately and then every 2000 ms on the Timer's own thread, using
                    // the device name as the connection id.
                    mTimerAutoScan = new Timer();
                    mTimerAutoScan.schedule(new TimerAutoScanTags(mPairedDevice.getName()), 0, 2000);
                }
                else {

                    //Stop auto scanning
                    if(mTimerAutoScan != null) {
                        mTimerAutoScan.cancel();
                        mTimerAutoScan = null;
                    }
                    //Stop real time scanning.
                    try {
                        RFIDReader._Config.Stop(mPairedDevice.getName());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Asks the reader for one EPC read per run and does nothing while _UHFSTATE is false, so ticks
     * before a connection opens or after it closes are skipped; exceptions are printed rather than
     * thrown, which keeps the Timer thread alive.
     */
    private class TimerAutoScanTags extends TimerTask {
        private String connId;
        public TimerAutoScanTags(String connId) {
            this.connId = connId;
        }
        @Override
        public void run() {
            try {
                if(_UHFSTATE) {
                    RFIDReader.Read_EPC(connId, "1|1");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    };

    private Timer mTimerAutoScan;

    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Static, so the connection state and continuous-read choice are shared by every instance of
     * this dialog and outlive a single dialog; both start false.
     */
    private static Boolean _UHFSTATE = false, _UHF_CONTINUOS_READ = _UHFSTATE;
    /**
     * Set by selectDevice or by the manual list; its name is the connection id passed to every
     * RFIDReader call.
     */
    private BluetoothDeviceModel mPairedDevice = null;


    @Override
    public void OnSettingsChange(Setting appSetting) {
        try {
            if (mPairedDevice == null) return;
            int scanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
            scanPower = Math.min(scanPower, 30);
            HashMap<Integer, Integer> antennaPowers = new HashMap<>();
            antennaPowers.put(1, scanPower);
            try {
                RFIDReader._Config.SetANTPowerParam(mPairedDevice.getName(), antennaPowers);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Beep is turned off here, whereas connectToDevice turns it on.
            try {
                //1 On, 0 Off
                RFIDReader.SetBeep(mPairedDevice.getName(), 0);
            } catch (Exception e) {
                LogUtils.e("Setting beep to on/off", e);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initReaders() {
        try {
            // Only RFID and BARCODE scan types start the reader, and only for device code D014;
            // another code dismisses the dialog, and any other scan type leaves it open without a
            // reader.
            if (mScanType.equals(AppInit.SCAN_TYPE.RFID)
                    || mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {

                if (companyDevices.getCode().equalsIgnoreCase("D014")) {
                    init_RFID_Reader();
                }
                else
                    dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        LogUtils.d("Stop Readers of " + getClass().getName());
        stop_RFID();
    }

    /**
     * Enables local Bluetooth via the base class and, once it reports on and a default adapter
     * exists, waits 2000 ms before calling selectDevice; any exception is reported as a crash, the
     * dialog is closed, and the listener gets DEVICE_LIB_ERROR.
     */
    private void init_RFID_Reader() {
        try {

            //Open Bluetooth Adapter
            init_Bluetooth_Device_Local(new IBluetoothListener() {
                @Override
                public void OnBluetoothState(boolean state) {
                    if (state) {
                        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (mBluetoothAdapter == null)
                            return;

                        new TimerStartDeviceList(2000, 1000).start();
                    }
                }
            });

            btn_cancel_scan.setEnabled(true);
            btn_finish_scan.setEnabled(false);

        } catch (Throwable e) {
            CrashUtils.crashSystem(mBaseActivity, e);
            setCancelable(true);
            dismiss();
            cancel();
            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * One-shot countdown whose only effect is calling selectDevice when it finishes; ticks are
     * ignored.
     */
    class TimerStartDeviceList extends CountDownTimer {

        public TimerStartDeviceList(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            selectDevice();
        }
    }

    private void stop_RFID() {
        // Set first so tag callbacks arriving during shutdown are dropped by OutPutTags.
        mFinishReader = true;
        try {
            _UHF_CONTINUOS_READ = false;
            // Cancelling the poll timer before closing stops TimerAutoScanTags from issuing
            // further reads.
            if (mTimerAutoScan != null) {
                mTimerAutoScan.cancel();
                mTimerAutoScan = null;
            }

            try {
                if (mPairedDevice != null) {
                    RFIDReader.CloseConn(mPairedDevice.getName());
                    // Cleared after CloseConn returns, so the next connectToDevice creates a new
                    // connection.
                    _UHFSTATE = false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }//end method


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // F1, F5 and F9 return true without any action, so they never reach the base dialog; every
        // other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_F1
                || keyCode == KeyEvent.KEYCODE_F5
                || keyCode == KeyEvent.KEYCODE_F9) {
            // Hardware scan keys are consumed here
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Auto-picks the first bonded device whose name starts with one of the three prefixes, in the
     * order the bonded set yields them; if none matches or the lookup throws, the manual list
     * dialog is shown instead.
     */
    private void selectDevice() {
        mPairedDevice = null;
        try {
            BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> devices = bluetooth.getBondedDevices();
            if (devices.size() > 0) {
                for (BluetoothDevice device : devices) {
                    BluetoothDeviceModel foundDevice = new BluetoothDeviceModel(device.getName(), device.getAddress());
                    // Devices with no name are skipped because the prefix test needs one.
                    if(!StringUtils.isEmpty(device.getName())) {
                        if (device.getName().startsWith("HL7202K8")
                                || device.getName().startsWith("BTR-800200")
                                || device.getName().startsWith("BTR-800201")
                        ) {
                            mPairedDevice = foundDevice;
                            break;
                        }
                    }
                }
            }

            RFIDReader.GetBT4DeviceStrList();


            // Returning here keeps the manual dialog from also opening after an automatic match.
            if (mPairedDevice != null) {
                connectToDevice(mPairedDevice);
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        //Manual selection
        new BluetoothDeviceListDialog(mBaseActivity, new BluetoothDeviceListDialog.IBluetoothDeviceListDialog() {
            @Override
            public void OnDeviceSelected(BluetoothDeviceModel device) {
                // A null selection leaves mPairedDevice unchanged and starts nothing.
                if (device != null) {
                    mPairedDevice = device;
                    connectToDevice(device);
                }
            }
        }).show();
    }

    /**
     * Needs mBluetoothAdapter from init_RFID_Reader; if getRemoteDevice throws or returns null,
     * only a log line results and the connection state is unchanged.
     */
    private void connectToDevice(BluetoothDeviceModel mBluetoothDevice) {

        updateScanLabel("Connecting...");

        BluetoothDevice device = null;
        try {
            device = mBluetoothAdapter.getRemoteDevice(mBluetoothDevice.getMac());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if(mBluetoothDevice == null) return;

        if(device != null) {
            try {
                // The static flag skips opening a second connection when one is already open;
                // CreateBT4Conn uses the device name and sends reader events to
                // iAsynchronousMessage.
                if (!_UHFSTATE) {
                    _UHFSTATE = RFIDReader.CreateBT4Conn(mBluetoothDevice.getName(), iAsynchronousMessage);
                }
                if (_UHFSTATE){
                    updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_connected), mBluetoothDevice.getName()));
                    int scanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();

                    // Only the top is clamped, e.g. 45 becomes 30, and the power goes to antenna 1
                    // alone.
                    scanPower = Math.min(scanPower, 30);

                    HashMap<Integer, Integer> antennaPowers = new HashMap<>();
                    antennaPowers.put(1, scanPower);
                    try {
                        RFIDReader._Config.SetANTPowerParam(mBluetoothDevice.getName(), antennaPowers);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //Activating beep for scanning
                    try {
                        //1 On, 0 Off
                        RFIDReader.SetBeep(mBluetoothDevice.getName(), 1);
                    } catch (Exception e) {
                        LogUtils.e("Setting beep to on/off", e);
                    }

                    startContinuosMelvaNix(mBluetoothDevice.getName());
                }

                // Finish and continuous read follow the connection result, so both stay disabled
                // after a failed connect.
                btn_finish_scan.setEnabled(_UHFSTATE);
                cb_continuos_reader.setEnabled(_UHFSTATE);

                // On failure the error dialog's OK button closes the scanning dialog.
                if (!_UHFSTATE){

                    String message = getContext().getString(R.string.app_scanner_dialog_nordalio_no_battery);

                    AppMessages.messageError(getContext(), message,
                            new DialogMessageError.OnDialogMessage() {
                                @Override
                                public void onOKClick() {
                                    setCancelable(true);
                                    dismiss();
                                    cancel();
                                }
                            });
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
        else {
            LogUtils.d( "Unable to obtain BluetoothDeviceModel!");
        }
    }

    private void startContinuosMelvaNix(final String mpairedDevice) {

    }

    public IAsynchronousMessage iAsynchronousMessage = new IAsynchronousMessage() {
        @Override
        public void WriteLog(String s) {

        }

        @Override
        public void PortConnecting(String message) {

        }

        @Override
        public void PortClosing(String message) {

        }

        @Override
        public void OutPutTags(Tag_Model tag) {

            // Tags that arrive after stop_RFID set mFinishReader are discarded.
            if (mFinishReader) return;

            if (tag != null) {
                // The EPC is passed as both identifiers and RSSI is truncated to an int.
                addTagToList(tag._EPC, tag._EPC, (int) tag._RSSI, AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);

            }
        }

        @Override
        public void WriteDebugMsg(String message) {

        }

        @Override
        public void OutPutTagsOver() {

        }

        @Override
        public void OutPutScanData(byte[] data) {

            if (data == null)
                return;

            try {
                if (data.length > 1) {
                    try {
                        // Skip the 4-byte header before the barcode payload
                        int len = data.length - 4;
                        // For a 10-byte frame len is 6 and bytes 4..9 are copied into the payload.
                        byte[] payload = new byte[len];
                        System.arraycopy(data, 4, payload, 0, payload.length);
                        // Decoded as UTF-8 first; if that yields the U+FFFD replacement character
                        // for an invalid sequence, the same bytes are decoded again as GBK.
                        String barcode = new String(payload, StandardCharsets.UTF_8);

                        if (barcode.contains("\ufffd"))
                            barcode = new String(payload, Charset.forName("gbk"));

                        // Empty decoded text is not added.
                        if (!StringUtils.isEmpty(barcode))
                            addTagToList(barcode, null, null, AppInit.SCAN_TYPE.BARCODE, true, null, mIgnoreSameTag);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

        @Override
        public void GPIControlMsg(int i, int i1, int i2) {

        }
    };

}
