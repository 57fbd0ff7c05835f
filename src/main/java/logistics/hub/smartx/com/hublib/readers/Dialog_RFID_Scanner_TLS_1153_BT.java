/*
 * Runs a scanner dialog for a Bluetooth reader through one AsciiCommander that all callers share
 * via ApplicationSupport. The constructor calls initReaders, which goes on only for device code
 * "D009". Once the local Bluetooth init reports success, it creates the commander if there is
 * none, attaches responders and wires an inventory model to a weak handler. It then factory-resets
 * the reader, enables listening, drops the link and, after a two-second timer, picks a paired
 * device to connect. Commander state broadcasts then push the saved power and enable Finish, while
 * model messages become tags in the list.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Set;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.asciiprotocol.AsciiCommander;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceListDialog;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceModel;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothInventoryModel;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothWeakHandler;
import logistics.hub.smartx.com.hublib.asciiprotocol.commands.FactoryDefaultsCommand;
import logistics.hub.smartx.com.hublib.asciiprotocol.responders.LoggerResponder;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_RFID_Scanner_TLS_1153_BT extends Dialog_RFID_Scanner_Base {

    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Device chosen for the current link: connectToDevice sets it and disconnectDevice clears it.
     */
    private BluetoothDevice mDevice = null;
    /**
     * Created afresh on each successful Bluetooth init; stopReaders, OnSettingsChange and the
     * receiver all act on it.
     */
    private BluetoothInventoryModel mModel;

    public Dialog_RFID_Scanner_TLS_1153_BT(BaseActivity mContext, CompanyDevices companyDevices, AppInit.SCAN_TYPE _scanType, IDialog_Scanner _idialog, Integer requestCode, boolean ignoreSameTag) {
        super(mContext, companyDevices, _scanType, null, _idialog, requestCode, ignoreSameTag);
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);
        int persitSavePower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        // A saved power below 4 is replaced by 10, so 2 becomes 10 while 25 stays 25; unlike the
        // tablet dialog, there is no upper bound here.
        persitSavePower = persitSavePower < 4 ? 10 : persitSavePower;
        this.sb_alien_transmit_power.setProgress(persitSavePower);
        initReaders();
    }

    @Override
    public void initReaders() {
        try {
            // Any other device code dismisses the dialog at once without touching Bluetooth.
            if (this.companyDevices.getCode().equalsIgnoreCase("D009")) {
                init_Bluetooth_Device_Local(new IBluetoothListener() {
                    @Override
                    public void OnBluetoothState(boolean bSuccess) {
                        if (bSuccess) {
                            // This local is refreshed only if a new commander is created below, so
                            // it and getCommander() refer to the same shared object.
                            AsciiCommander commander = ApplicationSupport.getInstance().getCommander();
                            // A created commander is stored back into ApplicationSupport, so every
                            // later getCommander() call in this class returns it; if construction
                            // throws, the shared commander stays null.
                            if (getCommander() == null) {
                                try {
                                    commander = new AsciiCommander(getContext());
                                    ApplicationSupport.getInstance().setCommander(commander);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The adapter is kept because connectToDevice needs it to turn a MAC
                            // address into a BluetoothDevice; without one, all setup below is
                            // skipped.
                            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            if (mBluetoothAdapter == null) {
                                return;
                            }
                            if (mDevice == null) {
                                getCommander().connect(null);
                            }
                            commander.addResponder(new LoggerResponder());
                            commander.addSynchronousResponder();
                            mModel = new BluetoothInventoryModel();
                            mModel.setCommander(getCommander());
                            // Model output reaches mGenericModelHandler, which turns what == 2
                            // messages into list entries.
                            mModel.setHandler(mGenericModelHandler);
                            // The reset and listener registration happen before the link is
                            // dropped, so the new connection made by selectDevice after the 2000
                            // ms timer raises a state broadcast that applies the saved power.
                            resetReader();
                            startReader();
                            disconnectDevice();
                            new TimerStartDeviceList(2000, 1000).start();
                        }
                    }
                });
            } else {
                dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        try {
            if (mModel != null)
                mModel.setEnabled(false);
            // Undoes the registration done in startReader, so commander state changes no longer
            // touch this dialog.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mCommanderMessageReceiver);
            disconnectDevice();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnSettingsChange(Setting mSetting) {

        try {
            // Each step has its own try, so a failure setting the power still lets the reset and
            // configuration update run; the power here is not capped at 29 as it is in the
            // receiver.
            mModel.getCommand().setOutputPower(mSetting.getScanPower());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            mModel.resetDevice();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            mModel.updateConfiguration();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Always reads the shared instance rather than a field, so it sees a commander created later
     * in initReaders.
     */
    public AsciiCommander getCommander() {
        return ApplicationSupport.getInstance().getCommander();
    }

    /// <summary>
    /// Enable the inventory model and listen for commander state changes
    /// </summary>
    public void startReader() {
        if (mModel != null)
            mModel.setEnabled(true);
        // Only broadcasts with this exact action string reach mCommanderMessageReceiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mCommanderMessageReceiver, new IntentFilter("TSLAsciiCommanderStateChangedNotification"));
    }

    /**
     * Every commander state broadcast updates the label. While the commander is connected it also
     * sets the saved output power, capped at 29. Finish is enabled only after a connected state is
     * seen.
     */
    private final BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The label shows whatever text comes in the "reason_key" extra, which may be null.
            String state = intent.getStringExtra("reason_key");
            updateScanLabel(state);
            try {
                if (getCommander().isConnected()) {
                    // For example, a saved power of 35 is sent as 29, while 20 is sent unchanged.
                    mModel.getCommand().setOutputPower(Math.min(ApplicationSupport.getInstance().getAppSetting().getScanPower(), 29));
                    mModel.resetDevice();
                    mModel.updateConfiguration();
                    btn_finish_scan.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Model messages are ignored unless what is 2 and the dialog is still reading; obj is expected
     * to be a BarcodeReader, and a failed cast is caught by the inner catch.
     */
    private final BluetoothWeakHandler<Dialog_RFID_Scanner_TLS_1153_BT> mGenericModelHandler = new BluetoothWeakHandler<Dialog_RFID_Scanner_TLS_1153_BT>(this) {
        @Override
        public void handleMessage(Message msg, Dialog_RFID_Scanner_TLS_1153_BT parent) {
            try {
                if (msg.what != 2) {
                    return;
                }

                if (mFinishReader)
                    return;

                try {
                    BarcodeReader barcodeReader = (BarcodeReader) msg.obj;
                    if (barcodeReader != null) {
                        String barcode = barcodeReader.getBarcode();
                        String rfidVal = barcodeReader.getRfidEPC();
                        Integer rfidRSSI = barcodeReader.getRfidRSSI();
                        AppInit.SCAN_TYPE scanType = barcodeReader.getBarcodeType();
                        // Barcode, EPC, RSSI and type all come from the same BarcodeReader, and
                        // mIgnoreSameTag is passed on so the base list can skip repeats.
                        addTagToList(barcode, rfidVal, rfidRSSI, scanType, false, null, mIgnoreSameTag);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Looks for the first bonded device whose name ends in "1153" and connects to it directly. The
     * model is reset to null after each mismatch, so it is non-null after the loop only when a
     * match caused the break. With no match, or if anything throws (such as no default adapter), a
     * list dialog lets the user pick a device, and a null pick is ignored.
     */
    private void selectDevice() {
        try {
            BluetoothDeviceModel mBluetoothDevice = null;
            Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    mBluetoothDevice = new BluetoothDeviceModel(device.getName(), device.getAddress());
                    if (!StringUtils.isEmpty(device.getName()) && device.getName().endsWith("1153")) {
                        break;
                    } else {
                        mBluetoothDevice = null;
                    }
                }
            }
            if (mBluetoothDevice != null) {
                connectToDevice(mBluetoothDevice, false);
                return;
            }
        } catch (Throwable e) {
        }
        new BluetoothDeviceListDialog(mBaseActivity, new BluetoothDeviceListDialog.IBluetoothDeviceListDialog() {
            @Override
            public void OnDeviceSelected(BluetoothDeviceModel device) {
                if (device != null) {
                    connectToDevice(device, false);
                }
            }
        }).show();
    }

    /// <summary>
    /// Disconnect selected device
    /// </summary>
    private void disconnectDevice() {
        try {
            // Cleared before disconnecting, so it is null even if disconnect throws.
            mDevice = null;
            getCommander().disconnect();
        } catch (Exception ex) {
        }
    }

    /// <summary>
    /// Connect a Reader
    /// </summary>
    public void reconnectDevice() {
        try {
            getCommander().connect(null);
        } catch (Exception ex) {
        }
    }

    /// <summary>
    /// Connect to the selected device.
    /// </summary>
    private void connectToDevice(BluetoothDeviceModel selectedDevice, boolean connectToUard) {
        updateScanLabel("Connecting...");
        try {
            // If the lookup throws, mDevice keeps its prior value, which is null when
            // disconnectDevice ran before.
            mDevice = mBluetoothAdapter.getRemoteDevice(selectedDevice.getMac());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (mDevice != null) {
            getCommander().connect(mDevice);
        } else {
            LogUtils.d("Unable to obtain BluetoothDeviceModel!");
        }
    }

    /**
     * Countdown whose ticks do nothing; only onFinish acts, opening device selection once the
     * delay has passed.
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

    private void resetReader() {
        try {
            // The factory-defaults command runs synchronously, so isSuccessful can be read right
            // after executeCommand, and the label shows "Reset succeeded" or "Reset failed".
            FactoryDefaultsCommand mCommand = FactoryDefaultsCommand.synchronousCommand();
            getCommander().executeCommand(mCommand);
            updateScanLabel("Reset " + (mCommand.isSuccessful() ? "succeeded" : "failed"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
