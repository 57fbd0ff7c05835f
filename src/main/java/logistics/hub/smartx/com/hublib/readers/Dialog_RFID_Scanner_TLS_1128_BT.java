/*
 * Runs a scanning dialog that drives a Bluetooth RFID reader through the TSL ASCII protocol
 * library. The constructor sets up the power slider and the continuous-read checkbox, then
 * initReaders waits about two seconds and calls startDevice. startDevice creates the shared
 * AsciiCommander and ReaderManager, builds an InventoryModel wired to a GenericHandler, registers
 * reader-list observers and a commander state receiver, then autoSelectReader chooses and connects
 * a reader whose name contains "1128". Once the commander reports a connection, the receiver
 * applies the clamped power and enables Finish, and tag reads arrive as handler messages that are
 * parsed and added to the list. stopReaders undoes the timer, model, connection and registrations.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.device.ConnectionState;
import com.uk.tsl.rfid.asciiprotocol.device.ObservableReaderList;
import com.uk.tsl.rfid.asciiprotocol.device.Reader;
import com.uk.tsl.rfid.asciiprotocol.device.ReaderManager;
import com.uk.tsl.rfid.asciiprotocol.device.TransportType;
import com.uk.tsl.utils.Observable;

import java.util.Timer;
import java.util.TimerTask;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceModel;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.readers.tsl.InventoryModel;
import logistics.hub.melmerix.com.hublib.readers.tsl.WeakHandler;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;

public class Dialog_RFID_Scanner_TLS_1128_BT extends Dialog_RFID_Scanner_Base {

    /**
     * Reader currently chosen; set by autoSelectReader, cleared by the removed-reader observer
     * when that reader leaves the list, and disconnected in stopReaders.
     */
    private Reader mReader = null;
    /**
     * Built in startDevice, so it is null until then; the receiver, OnSettingsChange and the
     * auto-scan task all depend on it existing.
     */
    private InventoryModel mModel;
    /**
     * Non-null only while the continuous-read checkbox is checked; each check cancels the previous
     * timer first, so at most one runs.
     */
    private Timer mTimerAutoScan;

    //
    // Observers
    //
    private Observable.Observer<Reader> mAddedObserver = new Observable.Observer<Reader>() {

        // Any reader added to the list triggers another auto-selection with connecting allowed; a
        // failure shows an error whose OK closes the dialog, and the exception is reported.
        @Override
        public void update(Observable<? extends Reader> observable, Reader reader) {

                try {

                    autoSelectReader(true, null);

                }catch (Throwable e){
                    AppMessages.messageError(getContext(), "Error on Added Observer. Error: " + e.getMessage(), new DialogMessageError.OnDialogMessage() {
                        @Override
                        public void onOKClick() {
                            dismiss();
                        }
                    });
                    CrashUtils.crashSystem(getContext(), e);
                }
        }
    };

    //
    // Observers
    //
    private Observable.Observer<Reader> mUpdatedObserver = new Observable.Observer<Reader>() {

        // Updated events are ignored, but the instance is still registered in startDevice and
        // removed in stopReaders.
        @Override
        public void update(Observable<? extends Reader> observable, Reader reader) {
            // Do nothing
        }
    };

    //
    // Observers
    //
    private Observable.Observer<Reader> mRemovedObserver = new Observable.Observer<Reader>() {

        @Override
        public void update(Observable<? extends Reader> observable, Reader reader) {

            try{
                // Only the removal of the selected reader matters, checked by reference; the
                // commander is given the now-null reader so it no longer holds the removed one.
                if (reader == mReader) {
                    mReader = null;
                    if (getCommander() != null)
                        getCommander().setReader(mReader);
                }

            }catch (Throwable e){
                AppMessages.messageError(getContext(), "Error Removed Observer. Error: " + e.getMessage(), new DialogMessageError.OnDialogMessage() {
                    @Override
                    public void onOKClick() {
                        dismiss();
                    }
                });
                CrashUtils.crashSystem(getContext(), e);
            }
        }
    };

    //
    // Broadcast receiver
    //
    private BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {

        // Handles the commander state broadcasts registered in startDevice; the label is updated
        // on every broadcast, and configuration only happens when connected.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // The "reason_key" extra may be absent, in which case null is passed to the label.
                String reason = intent.getStringExtra("reason_key");
                updateScanLabel(reason);

                // Without a shared commander the reader cannot be driven, so the user is told and
                // the dialog closes on OK.
                if (getCommander() == null) {
                    AppMessages.messageError(getContext(), "Error: TSL Reader incompatible. Returning to main screen.", new DialogMessageError.OnDialogMessage() {
                        @Override
                        public void onOKClick() {
                            dismiss();
                        }
                    });
                    return;
                }

                if (getCommander().isConnected()) {

                    // Power from settings is clamped to 4..29: a setting of 2 becomes 4, 35
                    // becomes 29, 15 stays 15.
                    int power = ApplicationSupport.getInstance().getAppSetting().getScanPower();

                    int powerValue = power;
                    if (powerValue < 4)
                        powerValue = 4;

                    if (powerValue > 29)
                        powerValue = 29;

                    mModel.getCommand().setOutputPower(powerValue);

                    mModel.setEnabled(true);

                    mModel.getCommand().setOutputPower(powerValue);

                    // Resets the device and then pushes the model configuration, the same order
                    // OnSettingsChange uses after changing power.
                    mModel.resetDevice();

                    mModel.updateConfiguration();

                    // Finish starts disabled in the constructor and becomes usable only here,
                    // after a connected reader has been configured.
                    btn_finish_scan.setEnabled(true);
                }

            } catch (Exception ex) {

                AppMessages.messageError(getContext(), "Error on mCommanderMessageReceiver. Error: " + ex.getMessage(), new DialogMessageError.OnDialogMessage() {
                    @Override
                    public void onOKClick() {
                        dismiss();
                    }
                });
                CrashUtils.crashSystem(getContext(), ex);

                ex.printStackTrace();
            }
        }
    };

    //
    // Class Constructor
    //
    public Dialog_RFID_Scanner_TLS_1128_BT(BaseActivity context,
                                           CompanyDevices companyDevices,
                                           AppInit.SCAN_TYPE scan_type,
                                           IDialog_Scanner interface_dialog,
                                           Integer requestCode,
                                           boolean ignoreSameTag) {

        // No dialog title is passed to the base dialog.
        super(context, companyDevices, scan_type, null, interface_dialog, requestCode, ignoreSameTag);

        // Cancel is usable at once, Finish waits for a connected and configured reader.
        try{

            btn_cancel_scan.setEnabled(true);
            btn_finish_scan.setEnabled(false);

            Setting appSetting = ApplicationSupport.getInstance().getAppSetting();

            int power = appSetting.getScanPower();

            // Slider range is 4..29; a stored power below 4 shows as 10 instead, e.g. 0 shows 10
            // while 20 shows 20.
            sb_alien_transmit_power.setMax(29);
            sb_alien_transmit_power.setProgress((power < 4 ? 10 : power));
            sb_alien_transmit_power.setMin(4);

            try {

                // The continuous-read layout may be absent; any failure here is only printed so
                // initReaders still runs.
                if (lay_continuos_reader != null) {
                    lay_continuos_reader.setVisibility(View.VISIBLE);
                    cb_continuos_reader.setChecked(false);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            initReaders();

        }catch (Throwable e){

            AppMessages.messageError(getContext(), "Error init dialog. Error: " + e.getMessage(), new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    dismiss();
                }
            });
            CrashUtils.crashSystem(getContext(), e);

            e.printStackTrace();
        }
    }

    /**
     * Wires the continuous-read checkbox, then starts the device only for the accepted device
     * code; any other code closes the dialog at once.
     */
    @Override
    public void initReaders() {

        try {

            //
            // Auto scan Button
            //
            cb_continuos_reader.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking cancels any old timer before creating a new one, so repeated checks
                    // never stack timers; the task runs immediately and then every 2000 ms on the
                    // Timer's own thread.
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

            init_Bluetooth_Device_Local(result -> {

            });

            // Only code D008 (case ignored) proceeds; the countdown of 2000 ms with 1000 ms ticks
            // calls startDevice from onFinish about two seconds later.
            if (companyDevices.getCode().equalsIgnoreCase("D008")) {

                new TimerStartDeviceList(2000, 1000).start();

            } else {

                dismiss();
            }

        }catch (Throwable e){
            AppMessages.messageError(getContext(), "Error init reader. Error: " + e.getMessage(), new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    dismiss();
                }
            });
            CrashUtils.crashSystem(getContext(), e);

            e.printStackTrace();
        }
    }

    /**
     * Stop Readers
     */
    @Override
    public void stopReaders() {

        try {

            // Set first so any auto-scan tick already running or queued stops calling scan.
            mFinishReader = true;

            // Stop the auto scan timer
            if (mTimerAutoScan != null) {
                mTimerAutoScan.cancel();
                mTimerAutoScan = null;
            }

            // Model is disabled and the device reset before the reader is disconnected; both
            // checks allow stopping before startDevice has run.
            if (mModel != null) {
                mModel.setEnabled(false);
                mModel.resetDevice();
            }

            if (mReader != null) {
                mReader.disconnect();
            }

            //
            // Cancel the listener for commander messages
            //
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mCommanderMessageReceiver);

            //
            // Cancel the listeners for reader list notifications
            //
            if (ReaderManager.sharedInstance() != null) {
                // Removes the same observer instances startDevice registered, so the reader list
                // stops calling into this closing dialog.
                ReaderManager.sharedInstance().getReaderList().readerAddedEvent().removeObserver(mAddedObserver);
                ReaderManager.sharedInstance().getReaderList().readerUpdatedEvent().removeObserver(mUpdatedObserver);
                ReaderManager.sharedInstance().getReaderList().readerRemovedEvent().removeObserver(mRemovedObserver);
            }

        }catch (Exception ex){
            // Errors are reported but not shown to the user, since the dialog is being closed
            // anyway.
            CrashUtils.crashSystem(getContext(), ex);

            ex.printStackTrace();
        }
    }

    /**
     * Applies a changed power setting with the same 4..29 clamp, then resets and reconfigures;
     * each step has its own try, so one failing, e.g. mModel still null before startDevice, does
     * not skip the rest.
     */
    @Override
    public void OnSettingsChange(Setting appSetting) {

        try{

            int power = appSetting.getScanPower();

            int powerValue = power;
            if (powerValue < 4)
                powerValue = 4;
            if (powerValue > 29)
                powerValue = 29;
            mModel.getCommand().setOutputPower(powerValue);

        }catch (Throwable e){
            e.printStackTrace();
        }

        try{
            mModel.resetDevice();
        }catch (Throwable e){
            e.printStackTrace();
        }

        try{
            mModel.updateConfiguration();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Order matters here: the commander must exist before the model is given it, and the
     * ReaderManager must exist before its list is observed and resumed.
     */
    private void startDevice() {

        try {

            // The handler is bound to the base activity
            GenericHandler handler = new GenericHandler(mBaseActivity);

            // On the first call mModel is still null so this is skipped; a model from an earlier
            // call is enabled before it is replaced below.
            if (mModel != null) {
                mModel.setEnabled(true);
            }

            // The first step is always to create the AsciiCommander, it carries the
            // application Context and provides a point for communication between Android
            // and the reader library
            AsciiCommander.createSharedInstance(mBaseActivity.getApplicationContext());
            AsciiCommander commander = getCommander();

            // A null commander means nothing else can work, so the user is told and the method
            // returns before touching the ReaderManager.
            if (commander == null) {
                AppMessages.messageError(getContext(), "Error start device. Error: Commander not found. Returning to main screen.", new DialogMessageError.OnDialogMessage() {
                    @Override
                    public void onOKClick() {
                        dismiss();
                    }
                });
                return;
            }

            // Clear existing responders and add one that expects a synchronous response
            commander.clearResponders();
            commander.addSynchronousResponder();

            // Initialise the ReaderManager
            ReaderManager.create(mBaseActivity.getApplicationContext());

            // Register for ReaderList notifications
            mModel = new InventoryModel();
            // The model shares the commander and posts its status and tag messages to the handler
            // created above.
            mModel.setCommander(getCommander());
            mModel.setHandler(handler);

            // These observers drive autoSelectReader on additions and clear mReader on removals.
            ReaderManager.sharedInstance().getReaderList().readerAddedEvent().addObserver(mAddedObserver);
            ReaderManager.sharedInstance().getReaderList().readerUpdatedEvent().addObserver(mUpdatedObserver);
            ReaderManager.sharedInstance().getReaderList().readerRemovedEvent().addObserver(mRemovedObserver);

            //
            // Register to receive notifications from the AsciiCommander
            //
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mCommanderMessageReceiver,
                    new IntentFilter("TSLAsciiCommanderStateChangedNotification"));

            // Read before onResume and updateList, so it reflects the state prior to this resume.
            boolean pausedByReaderManager = ReaderManager.sharedInstance().didCauseOnPause();

            ReaderManager.sharedInstance().onResume();
            ReaderManager.sharedInstance().updateList();

            // Connect automatically unless the pause was caused by the ReaderManager
            autoSelectReader(!pausedByReaderManager, null);

            // Display the state of the reader
            displayReaderState();

        }catch (Exception ex){
            AppMessages.messageError(getContext(), "Error start device. Error: " + ex.getMessage(), new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    dismiss();
                }
            });
            CrashUtils.crashSystem(getContext(), ex);

            ex.printStackTrace();
        }
    }

    /**
     * With no device given, picks the first listed reader whose display name contains "1128"; with
     * a device, uses it; with no reader at all, shows a picker and returns.
     */
    private void autoSelectReader(final boolean canConnect, Reader device) {

        try{

            ObservableReaderList readerList = ReaderManager.sharedInstance().getReaderList();
            AsciiCommander commander = getCommander();

            if (commander == null)
                return;

            // Select the first reader in the list whose name contains "1128"

            if (device == null) {
                // mReader is only assigned on a match, so a reader chosen earlier stays selected
                // when no listed name matches.
                if (readerList.list().size() >= 1) {

                    for (Reader item : readerList.list()) {
                        if (item.getDisplayName().contains("1128")) {
                            mReader = item;
                            break;
                        }
                    }
                }
            } else {
                mReader = device;
            }

            if (mReader == null) {

                // The picked device comes back with canConnect false, so it is set on the
                // commander but not connected here; if getReader finds no match, mReader stays
                // null and the picker shows again.
                showBluetoothDeviceList(new IBluetoothDeviceSelect() {
                    @Override
                    public void OnBluetoothDeviceSelected(BluetoothDeviceModel device) {
                        autoSelectReader(false, getReader(device));
                    }
                });
                return;
            }

            Reader newReader = mReader;
            commander.setReader(newReader);

            // Connects only if not already connecting, with no active transport or a disconnected
            // one, and only when canConnect is true; a reader already connected is left alone.
            if (newReader != null && !newReader.isConnecting()) {

                if (newReader.getActiveTransport() == null || (newReader.getActiveTransport().connectionStatus().value() == ConnectionState.DISCONNECTED)) {
                    if (canConnect) {
                        // Use the preferred transport type to connect if it is allowed
                        if (newReader.allowMultipleTransports() == false && newReader.getLastTransportType() != null) {
                            newReader.connect(newReader.getLastTransportType());
                        } else {
                            newReader.connect();
                        }
                    }
                }
            }

        }catch (Throwable e){
            AppMessages.messageError(getContext(), "Error on auto Select Reader. Error: " + e.getMessage(), new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    dismiss();
                }
            });
            CrashUtils.crashSystem(getContext(), e);

            e.printStackTrace();
        }
    }

    /**
     * Get shared instance of AsciiCommander
     *
     * @return the shared commander, or null if it could not be obtained
     */
    private AsciiCommander getCommander() {

        // res stays null and is returned only when sharedInstance throws, after the error is shown
        // and reported.
        AsciiCommander res = null;

        try{
            return AsciiCommander.sharedInstance();

        }catch (Throwable e){
            AppMessages.messageError(getContext(), "Error on get commander. Error: " + e.getMessage(), new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    dismiss();
                }
            });
            CrashUtils.crashSystem(getContext(), e);

            e.printStackTrace();
        }

        return res;
    }

    /**
     * Delays startDevice; CountDownTimer calls onFinish on the looper thread that created it, here
     * the one running initReaders.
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

            startDevice();
        }
    }

    /**
     * Runs on the Timer thread; scans only while not finishing, with a model and commander present
     * and the model enabled, and catches everything because an exception escaping a TimerTask
     * would end the Timer's thread.
     */
    private class TimerAutoScanTags extends TimerTask {

        @Override
        public void run() {

            try {

                if (!mFinishReader) {

                    if (mModel != null && getCommander() != null) {

                        if (mModel.enabled()) {

                            mModel.scan();
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the model's messages; msg.obj is cast to String for both handled types, and other
     * message types are ignored.
     */
    private class GenericHandler extends WeakHandler<BaseActivity> {

        GenericHandler(BaseActivity t) {
            super(t);
        }

        @Override
        public void handleMessage(Message msg, BaseActivity t) {

            try {

                String s = (String) msg.obj;

                switch (msg.what) {
                    //
                    // Message from the model
                    //
                    case InventoryModel.MESSAGE_STATUS:
                        updateScanLabel(s);
                        break;

                    // Tag read event
                    case InventoryModel.MESSAGE_TRANSPONDER:

                        // Text starting with "ER:" is shown as an error and not parsed as a tag.
                        if (s.startsWith("ER:")) {
                            updateScanLabel("ERROR: " + s);
                            return;
                        }

                        try {

                            // Null when the text holds no EPC, in which case nothing is added.
                            BarcodeReader barcodeModel = convertToBarcodeReader(s);

                            if (barcodeModel != null) {

                                barcodeModel.setBarcodeType(AppInit.SCAN_TYPE.RFID);

                                // Barcode and EPC fields carry the same parsed value, passed on
                                // together with the RSSI and RFID type.
                                addTagToList(barcodeModel.getBarcode(), barcodeModel.getRfidEPC(), barcodeModel.getRfidRSSI(), barcodeModel.getBarcodeType(), false, null, mIgnoreSameTag);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

            } catch (Exception ex) {
                AppMessages.messageError(getContext(), "Error on GenericHandler. Error: " + ex.getMessage(), new DialogMessageError.OnDialogMessage() {
                    @Override
                    public void onOKClick() {
                        dismiss();
                    }
                });
                CrashUtils.crashSystem(getContext(), ex);

                ex.printStackTrace();
            }
        }
    }

    /**
     * True when at least one listed reader offers a Bluetooth transport, false for an empty list.
     */
    private boolean readerTSLExits() {

        Reader readerFound = null;
        ObservableReaderList readerList = ReaderManager.sharedInstance().getReaderList();

        if (readerList.list().size() >= 1) {

            for (Reader item : readerList.list()) {

                if (item.hasTransportOfType(TransportType.BLUETOOTH)) {

                    readerFound = item;
                    break;
                }
            }
        }

        return (readerFound != null);
    }

    /**
     * Returns the first listed reader whose name contains "1128", but only if the picked device's
     * name also contains "1128"; a null device or non-matching name gives null.
     */
    private Reader getReader(BluetoothDeviceModel device) {

        Reader readerFound = null;
        ObservableReaderList readerList = ReaderManager.sharedInstance().getReaderList();

        if (device == null)
            return null;

        if (readerList.list().size() >= 1) {

            for (Reader item : readerList.list()) {

                if (item.getDisplayName().contains("1128")) {

                    if (device.getName().contains("1128")) {
                        readerFound = item;
                        break;
                    }
                }
            }
        }

        return readerFound;
    }

    /**
     * Display the state of the reader in the control bar
     */
    private void displayReaderState() {

        // Maps the commander's connection state to a label text; DISCONNECTED and any state not
        // listed fall through to "Reader: Disconnected".
        try {

            // Obtain the current connection status (make sure the commander has been created first)
            String status = "";
            if (getCommander() == null) {
                status = "Reader: Commander is null";
            } else {
                switch (this.getCommander().getConnectionState()) {
                    case CONNECTED:
                        status = "Reader: " + getCommander().getConnectedDeviceName();
                        break;

                    case CONNECTING:
                        status = "Reader: Connecting...";
                        break;

                    case UNDEFINED:
                        status = "Reader: Device undefined...";
                        break;

                    case INTERRUPTED:
                        status = "Reader: Device interrupted...";
                        break;

                    case LOST:
                        status = "Reader: Connection lost...";
                        break;

                    case DISCONNECTED:
                    default:
                        status = "Reader: Disconnected";
                        break;
                }
            }

            updateScanLabel(status);

        }catch (Throwable e){
            AppMessages.messageError(getContext(), "Error on displayReaderState. Error: " + e.getMessage(), new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    dismiss();
                }
            });
            CrashUtils.crashSystem(getContext(), e);

            e.printStackTrace();
        }
    }

    /**
     * Create a BarcodeReader object from the EPC text of a tag read event
     *
     * @param model the raw event text
     * @return the BarcodeReader, or null if the text holds no EPC
     */
    private BarcodeReader convertToBarcodeReader(String model) {

        try {

            BarcodeReader res = new BarcodeReader();

            String epc = "";

            // Example: "EPC:E200AB\nRSSI:-50" becomes "EPC:E200AB;RSSI:-50", then
            // ":E200AB;RSSI:-50", then "E200AB;RSSI-50", and the first field "E200AB" is used.
            if (model.contains("EPC")) {

                epc = model.replaceAll("\n", ";").replaceAll("EPC", "").replaceAll(":", "");

                String[] fields = epc.split(";");

                res.setBarcode(fields[0].trim());
                res.setRfidEPC(fields[0].trim());

                return res;

            } else {
                return null;
            }

        }catch (Throwable e){
            // Any parsing failure is printed and yields null, the same result as text without EPC.
            e.printStackTrace();
        }

        return null;
    }
}
