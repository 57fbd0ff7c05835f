/*
 * Runs an RFID scan dialog over a Bluetooth reader driven by a shared AsciiCommander, and proceeds
 * only for company devices coded D008. Once the local Bluetooth listener reports true, it makes
 * sure a commander exists and attaches an inventory model whose handler feeds tag reads into the
 * dialog's list. It then resets the reader, registers for commander state broadcasts and, two
 * seconds later, connects to a paired reader or lets the user pick one. Each state broadcast seen
 * while connected pushes output power and configuration and enables the finish button. An optional
 * checkbox adds a timer that asks for a scan every two seconds.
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
import android.view.View;
import android.widget.CompoundButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.asciiprotocol.AsciiCommander;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceListDialog;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceModel;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothInventoryModel;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothWeakHandler;
import logistics.hub.smartx.com.hublib.asciiprotocol.commands.FactoryDefaultsCommand;
import logistics.hub.smartx.com.hublib.asciiprotocol.commands.SwitchActionCommand;
import logistics.hub.smartx.com.hublib.asciiprotocol.enumerations.TriState;
import logistics.hub.smartx.com.hublib.asciiprotocol.responders.LoggerResponder;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_RFID_Scanner_TLS_1128_BT_Antigo extends Dialog_RFID_Scanner_Base {

    /**
     * Assigned only in the Bluetooth-on callback; connectToDevice reads it to resolve a MAC
     * address into a device.
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothInventoryModel mModel;
    /**
     * Null means no specific device has been chosen. disconnectDevice clears it, and the
     * Bluetooth-on callback calls connect(null) while it is still null.
     */
    private BluetoothDevice mDevice = null;
    /**
     * Owned by the continuous-reading checkbox listener and by stopReaders, which cancel it and
     * set it to null so that at most one auto-scan timer runs.
     */
    private Timer mTimerAutoScan;
    /**
     * Upper bound for the output power that the state receiver sends to the reader.
     */
    private int mPowerLevel = 29;

    /**
     * Registered in startReader and unregistered in stopReaders. It handles every commander state
     * broadcast, and its label always shows the "reason_key" extra. Exceptions, such as mModel
     * still being null, are printed and swallowed.
     */
    private BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, final Intent intent)
        {
            String reason = intent.getStringExtra("reason_key");
            updateScanLabel(reason);
            try {
                if (getCommander().isConnected()) {
                    // The configured power is capped at the reader's maximum of 29, like the seek bar
                    // does for D008; the unset default of 30 is sent as 29.
                    mModel.getCommand().setOutputPower(Math.min(ApplicationSupport.getInstance().getAppSetting().getScanPower(), mPowerLevel));
                    mModel.resetDevice();
                    mModel.updateConfiguration();
                    // The constructor disables finish, so the user can only finish after a
                    // connected reader has received its configuration.
                    btn_finish_scan.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The generic model handler
     */
    private final BluetoothWeakHandler<Dialog_RFID_Scanner_TLS_1128_BT_Antigo> mGenericModelHandler = new BluetoothWeakHandler<Dialog_RFID_Scanner_TLS_1128_BT_Antigo>(this)
    {
        // Only messages with what == 2 are handled and all others are ignored. Reads that arrive
        // after mFinishReader is set are dropped, and an obj that is not a BarcodeReader throws a
        // cast exception that is caught here.
        @Override
        public void handleMessage(Message msg, Dialog_RFID_Scanner_TLS_1128_BT_Antigo owner)
        {
            try {
                // Message carrying read tag data
                if (msg.what == 2) {
                    if (!mFinishReader) {
                        try {
                            BarcodeReader barcodeData = (BarcodeReader) msg.obj;
                            if (barcodeData != null) {
                                // The barcode, EPC, RSSI and barcode type come from the message
                                // object, and the dialog's mIgnoreSameTag flag is passed through
                                // unchanged.
                                addTagToList(barcodeData.getBarcode(), barcodeData.getRfidEPC(), barcodeData.getRfidRSSI(), barcodeData.getBarcodeType(), false, null, mIgnoreSameTag);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Passes null as the base class's fourth argument. The seek bar shows a stored scan power
     * below 4 as 10, so 2 shows as 10 while 25 shows as 25.
     */
    public Dialog_RFID_Scanner_TLS_1128_BT_Antigo(BaseActivity baseActivity, CompanyDevices companyDevices, AppInit.SCAN_TYPE scanType, IDialog_Scanner iScannerResult, Integer requestCode, boolean ignoreSameTag) {
        super(baseActivity, companyDevices, scanType, null, iScannerResult,  requestCode, ignoreSameTag);
        this.btn_cancel_scan.setEnabled(true);
        this.btn_finish_scan.setEnabled(false);
        int scanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        this.sb_alien_transmit_power.setProgress(scanPower < 4 ? 10 :  scanPower);

        // The continuous-reading layout may be absent. When it is present it is shown and left
        // unchecked, so auto-scan starts off.
        if(lay_continuos_reader!=null){
            this.lay_continuos_reader.setVisibility(View.VISIBLE);
            this.cb_continuos_reader.setChecked(false);
        }

        // Called last so that the buttons and the seek bar are already set before the readers
        // start.
        initReaders();
    }

    @Override
    public void initReaders() {
        try {

            // Checking the box cancels any existing timer before creating a new one. With a delay
            // of 0 and a period of 2000, the first scan attempt is immediate and the next follow
            // every 2 s. Unchecking only cancels.
            cb_continuos_reader.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.d("cb_continuos_reader state >> "+isChecked) ;

                if (isChecked) {
                    if (mTimerAutoScan != null) {
                        mTimerAutoScan.cancel();
                        mTimerAutoScan = null;
                    }

                    mTimerAutoScan = new Timer();
                    mTimerAutoScan.schedule(new TimerAutoScanTags(), 0, 2000);

                } else {
                    if (mTimerAutoScan != null) {
                        mTimerAutoScan.cancel();
                        mTimerAutoScan = null;
                    }
                }
            }
        });

            // Any device code other than D008, compared without regard to case, closes the dialog
            // at once.
            if(this.companyDevices.getCode().equalsIgnoreCase("D008")) {
                init_Bluetooth_Device_Local(new IBluetoothListener() {
                    @Override
                    public void OnBluetoothState(boolean state) {
                        if (state) {
                            /**
                             * Get the current AsciiCommander
                             */
                            AsciiCommander commander = ApplicationSupport.getInstance().getCommander();
                            // getCommander reads the same ApplicationSupport singleton. When none
                            // exists, a new commander is created, stored there and kept in the
                            // local variable used below.
                            if (getCommander() == null) {
                                try {
                                    // Create the AsciiCommander object
                                    commander = new AsciiCommander(getContext());
                                    ApplicationSupport.getInstance().setCommander(commander);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Get a reference to the Bluetooth Adapter.
                            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            // Returning here leaves mModel null, which the null checks in the
                            // timer, startReader and stopReaders all allow for.
                            if (mBluetoothAdapter == null) {
                                // Bluetooth is not supported on the device
                                return;
                            }

                            // Starts a connection without a specific device. The device chosen
                            // later is connected through connectToDevice.
                            if (mDevice == null)
                                getCommander().connect(null);


                            //
                            // Initialise the commander
                            //
                            commander.addResponder(new LoggerResponder());
                            // The synchronous responder is what lets resetReader run its command
                            // synchronously and read the result afterwards.
                            commander.addSynchronousResponder();

                            // Create the inventory model.
                            mModel = new BluetoothInventoryModel();
                            // The model shares the global commander and reports reads through
                            // mGenericModelHandler.
                            mModel.setCommander(getCommander());
                            mModel.setHandler(mGenericModelHandler);

                            // Reset the reader
                            resetReader();

                            // Start barcode reader trigger.
                            startReader();

                            // Runs for 2000 ms with 1000 ms ticks that do nothing. onFinish then
                            // calls selectDevice, giving the reset and the receiver registration
                            // time to finish first.
                            new TimerStartDeviceList(2000, 1000).start();
                        }
                    }
                });
            }else{
                dismiss();
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Disconnects, cancels auto-scan, disables the model, unregisters the receiver, then
     * disconnects again. All of this shares one try block, so an exception skips the steps after
     * it.
     */
    @Override
    public void stopReaders()
    {
        try {
            // Disconnect the device
            disconnectDevice();
            // Stop automatic scanning
            if (mTimerAutoScan != null) {
                mTimerAutoScan.cancel();
                mTimerAutoScan = null;
            }
            if (mModel != null) mModel.setEnabled(false);
            // Stop receiver for commander state change events.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mCommanderMessageReceiver);
            // Disconnect the device
            disconnectDevice();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each step has its own try block, so a failure in one still lets the next run. The scan power
     * from the settings is sent as given.
     */
    @Override
    public void OnSettingsChange(Setting setting) {
        try {
            mModel.getCommand().setOutputPower(setting.getScanPower());
        }catch (Throwable t){
            t.printStackTrace();
        }
        try {
            mModel.resetDevice();
        }catch (Throwable t){
            t.printStackTrace();
        }
        try {
            mModel.updateConfiguration();
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Always reads the application-wide commander, which is null until the Bluetooth-on callback
     * creates one.
     */
    public AsciiCommander getCommander()
    {
        return ApplicationSupport.getInstance().getCommander();
    }

    /**
     * Enables the model before registering for state broadcasts, so the receiver finds an enabled
     * model once the reader connects. If building the switch action command throws, an error
     * message is shown.
     */
    public void startReader() {

        // Enable the inventory model
        if (mModel != null) mModel.setEnabled(true);

        try {

            SwitchActionCommand switchActionCommand = SwitchActionCommand.synchronousCommand();
            switchActionCommand.setReadParameters(TriState.YES);

        }catch (Exception e){
            AppMessages.messageError(getContext(), "Erro ativar o trigger", null);
            e.printStackTrace();
        }

        // Listen for commander state changes
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mCommanderMessageReceiver, new IntentFilter("TSLAsciiCommanderStateChangedNotification"));

    }



    /**
     * Walks the bonded devices and keeps the first whose name ends in 1128 or 1166; "Reader-1166"
     * matches but "Reader-1128X" does not. A non-matching device resets the candidate to null, so
     * after the loop it is either a match or null. Any error falls through to the picker dialog.
     */
    private void selectDevice() {

        BluetoothDeviceModel deviceModel=null;
        try {

            Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            if (pairedDevices.size() > 0) {
                // There are paired devices. Get the name and address of each paired device.
                for (BluetoothDevice device : pairedDevices) {
                    deviceModel=new BluetoothDeviceModel(device.getName(), device.getAddress());

                    if(!StringUtils.isEmpty(device.getName()) && (device.getName().endsWith("1128") || device.getName().endsWith("1166"))){
                        break;
                    }else{
                        deviceModel=null;
                    }
                }
            }

            if(deviceModel!=null){
                connectToDevice(deviceModel, false);
                return;
            }
        }catch (Throwable t){}

        // No matching paired device: let the user pick one
        BluetoothDeviceListDialog dialog = new BluetoothDeviceListDialog(mBaseActivity, new BluetoothDeviceListDialog.IBluetoothDeviceListDialog(){
            // Closing the picker with no selection passes null, and nothing is connected.
            @Override
            public void OnDeviceSelected(BluetoothDeviceModel deviceItem) {
                if(deviceItem!=null)
                    connectToDevice(deviceItem, false);
            }
        });
        dialog.show();
    }

    /**
     * Only onFinish does work; it opens device selection once the countdown ends.
     */
    class TimerStartDeviceList extends CountDownTimer {
        public TimerStartDeviceList(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            selectDevice();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Clears mDevice before disconnecting, and any error from a missing or idle commander is
     * ignored.
     */
    private void disconnectDevice(){
        try {
            mDevice = null;
            getCommander().disconnect();
        }catch (Exception e){}
    }

    /**
     * Reconnects the commander without selecting a specific device.
     */
    public void reconnectDevice() {

        // Errors, including a null commander, are ignored.
        try {
            getCommander().connect(null);
        } catch (Exception e) {}
    }


    /**
     * Runs a synchronous factory-defaults command and reports success or failure in the scan
     * label.
     */
    private void resetReader()
    {
        try {
            // Create a synchronous mode FactoryDefaultsCommand
            FactoryDefaultsCommand command = FactoryDefaultsCommand.synchronousCommand();
            // Execute the command
            getCommander().executeCommand(command);
            //  check the IsSuccessful property of the FactoryDefaultsCommand instance.
            updateScanLabel("Reset " + (command.isSuccessful() ? "succeeded" : "failed"));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Connect to the selected device.
     */
    private void connectToDevice(BluetoothDeviceModel selectedDevice, boolean connectMode){
        // Connects only when a device was obtained; otherwise it logs and shows only the
        // "Connecting..." label.
        updateScanLabel("Connecting...");
        // Connect using the Bluetooth device underlying the BluetoothDevice model.
        try {
            mDevice=mBluetoothAdapter.getRemoteDevice(selectedDevice.getMac());
        }catch (Throwable  t){
            t.printStackTrace();
        }
        if (mDevice != null)
        {
            getCommander().connect(mDevice);
        }
        else
            LogUtils.d("Unable to obtain BluetoothDeviceModel!");
    }

    /**
     * Runs on the java.util.Timer thread. Each tick scans only when a model exists, the commander
     * is present and connected, and the model is enabled. Throwables are caught because an
     * uncaught one would end the timer's thread and stop every later tick.
     */
    private class TimerAutoScanTags extends TimerTask {
        @Override
        public void run() {
            try {

                if (mModel != null && getCommander()!=null && getCommander().isConnected() && mModel.enabled()) {
                    mModel.scan();
                }
            } catch (Throwable t) {

            }
        }
    }


}
