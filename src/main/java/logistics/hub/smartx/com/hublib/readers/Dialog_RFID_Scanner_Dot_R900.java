/*
 * Drives a scanning dialog that reads either RFID tags through the RFID API3 reader or barcodes
 * through the scanner-control SDK, and feeds each read into the inherited tag list. The
 * constructor seeds the power slider, registers a broadcast receiver and starts a two-second timer
 * whose finish calls selectDevice. selectDevice either calls initReaders at once when a reader is
 * already listed, or opens a Bluetooth device picker whose selection calls it. initReaders
 * branches on the scan type into the RFID or barcode setup, and each waits for the local Bluetooth
 * callback before connecting. Tag events arrive on the RFID listener and barcode events on the SDK
 * delegate, which relays them to a Handler; both drop data once mFinishReader is set by
 * stop_RFID_Zebra, which then releases the reader, the SDK handler and the receiver.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zebra.rfid.api3.Antennas;
import com.zebra.rfid.api3.BEEPER_VOLUME;
import com.zebra.rfid.api3.INVENTORY_STATE;
import com.zebra.rfid.api3.InvalidUsageException;
import com.zebra.rfid.api3.OperationFailureException;
import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.ReaderDevice;
import com.zebra.rfid.api3.Readers;
import com.zebra.rfid.api3.RfidEventsListener;
import com.zebra.rfid.api3.RfidReadEvents;
import com.zebra.rfid.api3.RfidStatusEvents;
import com.zebra.rfid.api3.SESSION;
import com.zebra.rfid.api3.SL_FLAG;
import com.zebra.rfid.api3.TAG_FIELD;
import com.zebra.rfid.api3.TagData;
import com.zebra.rfid.api3.TagStorageSettings;
import com.zebra.scannercontrol.DCSSDKDefs;
import com.zebra.scannercontrol.DCSScannerInfo;
import com.zebra.scannercontrol.FirmwareUpdateEvent;
import com.zebra.scannercontrol.IDcsSdkApiDelegate;
import com.zebra.scannercontrol.SDKHandler;

import java.util.ArrayList;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceListDialog;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceModel;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * The buttons, power slider, companyDevices, mScanType, mIScannerResult, mFinishReader and
 * addTagToList used here are not declared in this class, so they come from the superclass.
 */
public class Dialog_RFID_Scanner_Dot_R900 extends Dialog_RFID_Scanner_Base {

    /**
     * Reader connected by init_Zebra_RFID; it is null until then and set back to null by
     * stop_RFID_Zebra. The read listener dereferences it on each event.
     */
    private RFIDReader mZebraReader;

    /**
     * Intent actions for the constructor's receiver; all except the barcode action are added to
     * its filter.
     */
    public static final String ACTION_SCANNER_AVAILABLE = "com.zebra.scannercontrol.available";
    public static final String ACTION_SCANNER_CONN_FAILED = "com.zebra.scannercontrol.conn.failed";
    public static final String ACTION_SCANNER_CONNECTED = "com.zebra.scannercontrol.connected";
    public static final String ACTION_SCANNER_DISCONNECTED = "com.zebra.scannercontrol.disconnected";
    public static final String ACTION_SCANNER_BARCODE_RECEIVED = "com.zebra.scannercontrol.barcode.received";


    // code for BT Connect
    public static final int SESSION_ESTABLISHED = 31;
    public static final int SESSION_TERMINATED = 32;
    public static final int SCANNER_APPEARED = 33;
    public static final int SCANNER_DISAPPEARED = 34;
    /**
     * BARCODE_RECEIVED is the message code the SDK delegate posts and mZebraDataHandler switches
     * on.
     */
    public static final int BARCODE_RECEIVED = 30;

    private SDKHandler mZebraHandler;
    /**
     * NOTIFICATIONS_TEXT is the extra onNotification reads for its toast text.
     */
    public static final String NOTIFICATIONS_ID = "notifications_id";
    public static final String NOTIFICATIONS_TYPE = "notifications_type";
    public static final String NOTIFICATIONS_TEXT = "notifications_text";
    private DCSScannerInfo mDcsScannerInfo; //Selected scanner
    /**
     * Filled by dcssdkGetAvailableScannersList during barcode setup, then searched by name prefix
     * for the scanner to open.
     */
    private ArrayList<DCSScannerInfo> mScannerInfoList = new ArrayList<>(); //List of available scanners
    /**
     * Bit mask of SDK event values OR-ed together at setup; stop_RFID_Zebra passes this same mask
     * to unsubscribe, so both calls cover the same events.
     */
    private int mNotificationEvents;

    public Dialog_RFID_Scanner_Dot_R900(BaseActivity activity, CompanyDevices deviceModel, AppInit.SCAN_TYPE scanType,
                                        IDialog_Scanner iScannerResult, Integer requestCode, boolean isIgnoreSameTag) {
        super(activity, deviceModel, scanType, null, iScannerResult, requestCode, isIgnoreSameTag);
        // Cancel works at once; finish stays disabled until inventory starts or an SDK session is
        // established.
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        Setting setting = ApplicationSupport.getInstance().getAppSetting();

        int scanPower = setting.getScanPower();
        // Stored powers below 4 fall back to 10, so a saved 2 becomes 10 while a saved 4 stays 4.
        // The slider value is later passed on as the RFID transmit power index.
        scanPower = scanPower < 4 ? 10 : scanPower;
        sb_alien_transmit_power.setProgress(scanPower);

        IntentFilter filters = new IntentFilter(ACTION_SCANNER_CONNECTED);
        filters.addAction(ACTION_SCANNER_DISCONNECTED);
        filters.addAction(ACTION_SCANNER_AVAILABLE);
        filters.addAction(ACTION_SCANNER_CONN_FAILED);
        // Registered here and unregistered only in stop_RFID_Zebra.
        getContext().registerReceiver(onNotification, filters);


        // After 2000 ms the timer's onFinish calls selectDevice; the 1000 ms ticks do nothing.
        new TimerStartDeviceList(2000, 1000).start();
    }

    /*Init ZebraReader*/
    @Override
    public void initReaders() {
        // Any Throwable from setup is printed and swallowed, so the dialog stays open and no error
        // is reported.
        try {
            // Cleared first so read events are accepted again after an earlier stop.
            mFinishReader = false;
            // Only these two device codes are handled, and any other device closes the dialog. A
            // scan type other than RFID or BARCODE does nothing.
            if (companyDevices.getCode().equalsIgnoreCase("D004") || companyDevices.getCode().equalsIgnoreCase("D013")) {
                if (mScanType.equals(AppInit.SCAN_TYPE.RFID)) {
                    init_Zebra_RFID();
                } else if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {
                    init_Zebra_Barcode();
                }
            } else {
                dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    @Override
    public void stopReaders() {
        // One call covers both paths because stop_RFID_Zebra checks each resource for null before
        // releasing it.
        stop_RFID_Zebra();
    }


    private void init_Zebra_RFID() {
        // Setup runs inside the Bluetooth callback and returns without doing anything when
        // Bluetooth is reported off.
        init_Bluetooth_Device_Local(new IBluetoothListener() {
            @Override
            public void OnBluetoothState(boolean isON) {
                if (!isON)
                    return;
                try {
                    Readers readers = new Readers();
                    ArrayList<ReaderDevice> availableRFIDReaderList = readers.GetAvailableRFIDReaderList();
                    if (availableRFIDReaderList == null || availableRFIDReaderList.isEmpty())
                        return;

                    // Always takes the first listed reader; no choice is offered when several are
                    // available.
                    ReaderDevice readerDevice = availableRFIDReaderList.get(0);
                    mZebraReader = readerDevice.getRFIDReader();

                    // A reader that is already connected is disconnected first so that connect
                    // opens a fresh session.
                    if (mZebraReader.isConnected())
                        mZebraReader.disconnect();

                    mZebraReader.connect();

                    if (mZebraReader.isConnected()) {
                        Setting setting = ApplicationSupport.getInstance().getAppSetting();

                        // Volume ranges map to beeper levels: 0 is quiet, 1 to 29 low, 30 to 59
                        // medium, and anything else, 60 and up or negative, high. For example, 45
                        // gives medium.
                        int volume = setting.getVolumeControl();
                        if (volume == 0) {
                            mZebraReader.Config.setBeeperVolume(BEEPER_VOLUME.QUIET_BEEP);
                        } else if (volume > 0 && volume < 30) {
                            mZebraReader.Config.setBeeperVolume(BEEPER_VOLUME.LOW_BEEP);
                        } else if (volume >= 30 && volume < 60) {
                            mZebraReader.Config.setBeeperVolume(BEEPER_VOLUME.MEDIUM_BEEP);
                        } else {
                            mZebraReader.Config.setBeeperVolume(BEEPER_VOLUME.HIGH_BEEP);
                        }


                        // Tag storage is set to keep all tag fields, so the peak RSSI read in
                        // eventReadNotify is stored with each tag.
                        TagStorageSettings tagStorageSettings = mZebraReader.Config.getTagStorageSettings();
                        tagStorageSettings.setTagFields(TAG_FIELD.ALL_TAG_FIELDS);
                        mZebraReader.Config.setTagStorageSettings(tagStorageSettings);


                        // Prefilters are cleared so no tag is filtered out; antenna 1 then uses
                        // session S1, inventory state A and SL_ALL with state-aware singulation.
                        mZebraReader.Actions.PreFilters.deleteAll();
                        Antennas.SingulationControl s1_singulationControl = mZebraReader.Config.Antennas.getSingulationControl(1);
                        s1_singulationControl.setSession(SESSION.SESSION_S1);
                        s1_singulationControl.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_A);
                        s1_singulationControl.Action.setSLFlag(SL_FLAG.SL_ALL);
                        s1_singulationControl.Action.setPerformStateAwareSingulationAction(true);
                        mZebraReader.Config.Antennas.setSingulationControl(1, s1_singulationControl);

                        int scanPowWhenLimitIsReached;
                        scanPowWhenLimitIsReached = setting.getScanPower() != 0 ? setting.getScanPower() : 20;

                        // Antenna 1 gets RF mode index 3, frequency index 4 and tari 0. The slider
                        // value is passed straight through as the transmit power index.
                        Antennas.AntennaRfConfig config = mZebraReader.Config.Antennas.getAntennaRfConfig(1);
                        config.setrfModeTableIndex(3);
                        config.setTransmitPowerIndex(sb_alien_transmit_power.getProgress());
                        config.setTransmitFrequencyIndex(4);
                        config.setTari(0);
                        mZebraReader.Config.Antennas.setAntennaRfConfig(1, config);


                        mZebraReader.Config.setLedBlinkEnable(true);
                        // Configuration is saved before the listener is attached and inventory
                        // starts.
                        mZebraReader.Config.saveConfig();
                        // The listener is added and tag-read events are enabled before perform, so
                        // reads from this inventory reach zebraEventHandler.
                        mZebraReader.Events.addEventsListener(zebraEventHandler);
                        mZebraReader.Events.setInventoryStartEvent(true);
                        mZebraReader.Events.setInventoryStopEvent(true);
                        mZebraReader.Events.setTagReadEvent(true);
                        mZebraReader.Events.setReaderDisconnectEvent(true);
                        mZebraReader.Actions.Inventory.perform();

                        // Finish is enabled only after inventory has started; a connect that fails
                        // leaves it disabled.
                        btn_finish_scan.setEnabled(true);
                    }
                } catch (OperationFailureException e) {
                    // An operation failure closes the dialog and reports the vendor message, or
                    // the no-battery string when that message is empty; any other exception is
                    // only printed.
                    dismiss();
                    String vendorMessage = e.getVendorMessage();
                    if (StringUtils.isEmpty(vendorMessage)) {
                        vendorMessage = getContext().getString(R.string.app_scanner_dialog_nordalio_no_battery);
                    }
                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.GENERIC, vendorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void init_Zebra_Barcode() {
        init_Bluetooth_Device_Local(new IBluetoothListener() {
            @Override
            public void OnBluetoothState(boolean isON) {
                if (!isON)
                    return;

                // Setup runs only while no handler exists, so a second call with a handler still
                // open does nothing until stop_RFID_Zebra clears it.
                if (mZebraHandler == null) {
                    mZebraHandler = new SDKHandler(getContext());

                    //Enable available SDK Types
                    mZebraHandler.dcssdkEnableAvailableScannersDetection(true);
                    // Bluetooth normal, SNAPI and BLE operational modes are each enabled on the
                    // same handler.
                    mZebraHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL);
                    mZebraHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_SNAPI);
                    mZebraHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_LE);

                    //set Delegate
                    mZebraHandler.dcssdkSetDelegate(mIDcsSdkApiDelegate);

                    //get available connected scanners
                    mZebraHandler.dcssdkGetAvailableScannersList(mScannerInfoList);

                    // Subscribes to appearance, disappearance, session start and end, and barcode
                    // events; these drive the delegate callbacks below.
                    mNotificationEvents = 0;
                    mNotificationEvents |= DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SCANNER_APPEARANCE.value | DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SCANNER_DISAPPEARANCE.value;
                    mNotificationEvents |= DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SESSION_ESTABLISHMENT.value | DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SESSION_TERMINATION.value;
                    mNotificationEvents |= DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_BARCODE.value;
                    mZebraHandler.dcssdkSubsribeForEvents(mNotificationEvents);

                    if (mScannerInfoList != null) {
                        mDcsScannerInfo = null;
                        // The first scanner whose name has one of the two prefixes is chosen, and
                        // the loop breaks on it.
                        for (DCSScannerInfo scannerInfo : mScannerInfoList) {
                            if (scannerInfo.getScannerName().startsWith("RFD8500")
                                    || scannerInfo.getScannerName().startsWith("RFD2000")) {
                                mDcsScannerInfo = scannerInfo;
                                break;
                            }
                        }

                        // With no matching scanner the error is reported and the handler stays
                        // open until stop_RFID_Zebra closes it.
                        if (mDcsScannerInfo == null) {
                            mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.GENERIC, getContext().getString(R.string.app_bluetooth_none_paired));
                            return;
                        }

                        // The label shows "Connected" on success and the result name otherwise;
                        // finish is enabled later by the session-established callback, not here.
                        DCSSDKDefs.DCSSDK_RESULT result = mZebraHandler.dcssdkEstablishCommunicationSession(mDcsScannerInfo.getScannerID());
                        if (result == DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS) {
                            updateScanLabel("Connected");
                        } else {
                            updateScanLabel(result.toString());
                        }
                    }
                }
            }
        });
    }


    @Override
    public void OnSettingsChange(Setting setting) {
        // A settings change starts a 3000 ms timer with 1000 ms ticks instead of acting at once.
        new TimerCountRestartReaders(3000, 1000).start();
    }

    private void stop_RFID_Zebra() {
        // Set before anything is released so that listener and handler callbacks arriving during
        // teardown drop their data.
        mFinishReader = true;
        if (mZebraReader != null) {
            if (mZebraReader.isConnected()) {
                try {
                    // Inventory is stopped before disconnect. Errors from either are printed, and
                    // the reference is cleared anyway.
                    mZebraReader.Actions.Inventory.stop();
                    mZebraReader.disconnect();
                } catch (InvalidUsageException | OperationFailureException e) {
                    e.printStackTrace();
                }
            }
            mZebraReader = null;
        }


        // Unsubscribes, ends the session and then closes the handler; the session step is skipped
        // when no scanner was matched.
        if (mZebraHandler != null) {

            //Unsubscribe from Events
            mZebraHandler.dcssdkUnsubsribeForEvents(mNotificationEvents);

            //Terminate connection to scanner
            if (mDcsScannerInfo != null)
                mZebraHandler.dcssdkTerminateCommunicationSession(mDcsScannerInfo.getScannerID());

            //close SDK handler
            mZebraHandler.dcssdkClose();

            mZebraHandler = null;
            mDcsScannerInfo = null;
        }

        try {
            // Unregistering a receiver that is not registered throws, so the catch lets this
            // method run more than once.
            getContext().unregisterReceiver(onNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses how to connect when the startup timer fires.
     */
    private void selectDevice() {
        boolean connect = false;
        try {
            Readers readers = new Readers();
            ArrayList<ReaderDevice> availableRFIDReaderList = readers.GetAvailableRFIDReaderList();
            // If the RFID API already lists a reader, setup starts at once; errors from the lookup
            // are ignored and fall through to the picker.
            if (availableRFIDReaderList != null && !availableRFIDReaderList.isEmpty()) {
                connect = true;
                Dialog_RFID_Scanner_Dot_R900.this.initReaders();
            }
        } catch (Throwable e) {
            // Do nothing
        }

        if (!connect) {
            BluetoothDeviceListDialog bluetoothDeviceListDialog = new BluetoothDeviceListDialog(getContext(),
                    new BluetoothDeviceListDialog.IBluetoothDeviceListDialog() {
                        @Override
                        public void OnDeviceSelected(BluetoothDeviceModel bluetoothDeviceModel) {
                            // A null selection leaves the dialog waiting with no reader.
                            if (bluetoothDeviceModel != null) {
                                Dialog_RFID_Scanner_Dot_R900.this.initReaders();
                            }
                        }
                    });
            bluetoothDeviceListDialog.show();
        }
    }


    /**
     * Called by the reader for read notifications; each event drains up to 100 tags.
     */
    private RfidEventsListener zebraEventHandler = new RfidEventsListener() {
        @Override
        public void eventReadNotify(RfidReadEvents rfidReadEvents) {
            // mFinishReader is checked before and after fetching because a stop can happen while
            // getReadTags runs; tags fetched after a stop are dropped.
            if (!mFinishReader) {
                TagData[] tagsAvailable = mZebraReader.Actions.getReadTags(100);
                if (!mFinishReader) {
                    if (tagsAvailable != null) {
                        for (TagData tagData : tagsAvailable) {
                            // The tag ID is passed as both of the first two arguments, with the
                            // peak RSSI cast to int.
                            addTagToList(tagData.getTagID(), tagData.getTagID(), (int) tagData.getPeakRSSI(),
                                    AppInit.SCAN_TYPE.RFID, false, null, mIgnoreSameTag);
                        }
                    }
                }
            }
        }

        @Override
        public void eventStatusNotify(RfidStatusEvents rfidStatusEvents) {
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so
     * barcodes are added on that thread.
     */
    private Handler mZebraDataHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BARCODE_RECEIVED:
                    if (!mFinishReader) {
                        // Within this class only dcssdkEventBarcode posts BARCODE_RECEIVED, so
                        // msg.obj is a BarcodeReader.
                        BarcodeReader barcodeReader = (BarcodeReader) msg.obj;
                        // Barcodes pass no secondary ID and an RSSI of 0.
                        addTagToList(barcodeReader.getBarcode(), null, 0, AppInit.SCAN_TYPE.BARCODE,
                                false, null, mIgnoreSameTag);
                    }
                    break;
            }
        }
    };


    private BroadcastReceiver onNotification = new BroadcastReceiver() {
        @Override
        public void onReceive(Context i_context, Intent intent) {
// Show toast message by notification text
            Toast.makeText(i_context, intent.getStringExtra(NOTIFICATIONS_TEXT), Toast.LENGTH_SHORT).show();
            // abortBroadcast affects only ordered broadcasts, where it keeps lower-priority
            // receivers from getting the intent.
            abortBroadcast();
        }
    };

    /**
     * Appearance, disappearance and session termination all show the not-connected label and
     * disable finish; only session establishment enables it.
     */
    private IDcsSdkApiDelegate mIDcsSdkApiDelegate = new IDcsSdkApiDelegate() {
        @Override
        public void dcssdkEventScannerAppeared(DCSScannerInfo dcsScannerInfo) {
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
            btn_finish_scan.setEnabled(false);
        }

        @Override
        public void dcssdkEventScannerDisappeared(int i) {
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
            btn_finish_scan.setEnabled(false);
        }

        @Override
        public void dcssdkEventCommunicationSessionEstablished(DCSScannerInfo dcsScannerInfo) {
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_connected), companyDevices.getName()));
            btn_finish_scan.setEnabled(true);
        }

        @Override
        public void dcssdkEventCommunicationSessionTerminated(int i) {
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
            btn_finish_scan.setEnabled(false);
        }

        @Override
        public void dcssdkEventBarcode(byte[] barcodeData, int barcodeType, int scannerId) {
            BarcodeReader barcodeReader = new BarcodeReader();
            // The bytes are decoded with the platform default charset.
            barcodeReader.setBarcode(new String(barcodeData));
            barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
            // Posted instead of added directly so that addTagToList runs on mZebraDataHandler's
            // thread.
            mZebraDataHandler.obtainMessage(BARCODE_RECEIVED, barcodeReader).sendToTarget();
        }

        // Image, video, binary data, firmware and auxiliary scanner events are ignored.
        @Override
        public void dcssdkEventImage(byte[] bytes, int i) {
        }

        @Override
        public void dcssdkEventVideo(byte[] bytes, int i) {
        }

        @Override
        public void dcssdkEventBinaryData(byte[] bytes, int i) {
        }

        @Override
        public void dcssdkEventFirmwareUpdate(FirmwareUpdateEvent firmwareUpdateEvent) {
        }

        @Override
        public void dcssdkEventAuxScannerAppeared(DCSScannerInfo dcsScannerInfo, DCSScannerInfo dcsScannerInfo1) {

        }
    };


    /**
     * One-shot delay before device selection; only onFinish acts.
     */
    class TimerStartDeviceList extends CountDownTimer {

        TimerStartDeviceList(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //Do Nothing
        }

        @Override
        public void onFinish() {
            // CountDownTimer calls back on the thread that created it, here the thread that built
            // the dialog.
            selectDevice();
        }
    }
}
