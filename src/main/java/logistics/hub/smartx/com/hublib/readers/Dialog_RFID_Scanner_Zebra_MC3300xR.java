/*
 * Drives a Zebra RFID reader from a scan dialog. It creates a shared Readers instance over the
 * serial service or Bluetooth, picks a reader device, connects and configures it, and turns
 * trigger presses into inventory runs whose tags go to addTagToList. Start-up runs initReaders →
 * init_RFID → CreateInstanceTask (only when no Readers exists) → ConnectionTask →
 * GetAvailableReader and connect → ConfigureReader, each background step handing on in
 * onPostExecute. The reader handles are static, so they outlive a dialog instance until dispose
 * nulls them. mFinishReader is cleared on start and set in dispose; the result handlers drop data
 * while it is set.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zebra.rfid.api3.ACCESS_OPERATION_CODE;
import com.zebra.rfid.api3.ACCESS_OPERATION_STATUS;
import com.zebra.rfid.api3.Antennas;
import com.zebra.rfid.api3.BEEPER_VOLUME;
import com.zebra.rfid.api3.ENUM_TRANSPORT;
import com.zebra.rfid.api3.ENUM_TRIGGER_MODE;
import com.zebra.rfid.api3.HANDHELD_TRIGGER_EVENT_TYPE;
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
import com.zebra.rfid.api3.START_TRIGGER_TYPE;
import com.zebra.rfid.api3.STATUS_EVENT_TYPE;
import com.zebra.rfid.api3.STOP_TRIGGER_TYPE;
import com.zebra.rfid.api3.TagData;
import com.zebra.rfid.api3.TriggerInfo;
import com.zebra.scannercontrol.DCSSDKDefs;
import com.zebra.scannercontrol.DCSScannerInfo;
import com.zebra.scannercontrol.FirmwareUpdateEvent;
import com.zebra.scannercontrol.IDcsSdkApiDelegate;
import com.zebra.scannercontrol.SDKHandler;

import java.util.ArrayList;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class Dialog_RFID_Scanner_Zebra_MC3300xR extends Dialog_RFID_Scanner_Base implements Readers.RFIDReaderEventHandler {

    /**
     * These four fields are static, so the reader list, chosen device, Readers instance and reader
     * persist across dialog instances; init_RFID tests mReaders to choose between building a new
     * Readers instance and only reconnecting.
     */
    private static ArrayList<ReaderDevice> mAvailableRFIDReaderList;
    private static ReaderDevice mReaderDevice;
    private static Readers mReaders;
    private static RFIDReader mReader;
    private EventHandler mEventHandler;
    /**
     * Starts at 270 so the constructor can bound the seek bar before any reader is known;
     * ConfigureReader later replaces it with the last index of the reader's power table, e.g. a
     * 201-entry table gives 200.
     */
    private int MAX_POWER = 270;

    /**
     * Message code for mZebraDataHandler, sent by dcssdkEventBarcode with each barcode read.
     */
    public static final int BARCODE_RECEIVED = 30;
    private SDKHandler mZebraHandler;
    private ArrayList<DCSScannerInfo> mScannerInfoList = new ArrayList<DCSScannerInfo>();
    /**
     * Bitmask built by OR-ing DCSSDK event values; dispose unsubscribes with this same mask, so it
     * must still hold the subscribed set at teardown.
     */
    private int mNotificationEvents = 0;
    /**
     * Set only when a scanner name matches; dispose ends the communication session only while this
     * is non-null.
     */
    private DCSScannerInfo mDcsScannerInfo;

    public Dialog_RFID_Scanner_Zebra_MC3300xR(BaseActivity activity, CompanyDevices devices, AppInit.SCAN_TYPE scan_type, IDialog_Scanner scanner, Integer requestCode, boolean ignoreSameTag) {

        super(activity, devices, scan_type, null, scanner, requestCode, ignoreSameTag);

        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        sb_alien_transmit_power.setMax(MAX_POWER);
        // Clamped with the initial MAX_POWER, e.g. a stored power of 300 shows as 270 and a stored
        // 150 shows as 150.
        sb_alien_transmit_power.setProgress(Math.min(ApplicationSupport.getInstance().getAppSetting().getScanPower(), MAX_POWER));

        // Constructed with 3000 and 1000 and started; the constructor itself never calls
        // initReaders.
        new TimerCountInitReaders(3000, 1000).start();
    }

    @Override
    public void OnSettingsChange(Setting setting) {
        // Any settings change goes through TimerCountRestartReaders, so new power and volume
        // values reach the reader only when ConfigureReader runs again.
        new TimerCountRestartReaders(3000, 1000).start();
    }

    @Override
    public void initReaders() {

        try {
            // Cleared before start-up so that tag batches and barcode messages are accepted again
            // after an earlier dispose.
            mFinishReader = false;
            // Only device code D017 with scan type RFID starts the RFID path; other codes release
            // everything through dispose, and D017 with another scan type does nothing further.
            if (companyDevices.getCode().equalsIgnoreCase("D017")) {
                if (mScanType.equals(AppInit.SCAN_TYPE.RFID)) {
                    init_RFID();
                }
            } else {
                dispose();
            }

        } catch (Throwable e) {
            // Any Throwable from start-up is only printed, so the dialog stays open without a
            // reader.
            e.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {

        // The order matters: stopInventory needs a connected reader, disconnect removes the
        // listener and closes the link, and dispose then nulls the static handles.
        stopInventory();
        disconnect();
        dispose();
    }

    private void init_RFID() {

        // A live Readers instance from an earlier dialog is reused, so only the connection step
        // runs again.
        if (mReaders == null) {
            new CreateInstanceTask().execute();
        } else {
            new ConnectionTask().execute();
        }
    }

    private void init_Zebra_Barcode() {

        init_Bluetooth_Device_Local(new IBluetoothListener() {
            @Override
            public void OnBluetoothState(final boolean paired) {
                if (paired && mZebraHandler == null) {
                    mZebraHandler = new SDKHandler(getContext());
                    mZebraHandler.dcssdkEnableAvailableScannersDetection(true);
                    mZebraHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL);
                    mZebraHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_SNAPI);
                    mZebraHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_LE);

                    mZebraHandler.dcssdkSetDelegate(mIDcsSdkApiDelegate);
                    mZebraHandler.dcssdkGetAvailableScannersList(mScannerInfoList);

                    mNotificationEvents = 0;
                    mNotificationEvents |= (DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SCANNER_APPEARANCE.value |
                            DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SCANNER_DISAPPEARANCE.value);

                    mNotificationEvents |= (DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SESSION_ESTABLISHMENT.value |
                            DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SESSION_TERMINATION.value);

                    mNotificationEvents |= DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_BARCODE.value;

                    mZebraHandler.dcssdkSubsribeForEvents(mNotificationEvents);

                    if (mScannerInfoList != null) {
                        mDcsScannerInfo = null;
                        for (DCSScannerInfo d : mScannerInfoList) {
                            if (d.getScannerName().startsWith("RFD8500") || d.getScannerName().startsWith("RFD2000")) {
                                mDcsScannerInfo = d;
                                break;
                            }
                        }

                        if (mDcsScannerInfo == null) {
                            // No matching scanner was found. The handler stays subscribed until
                            // dispose() closes it.
                            mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.GENERIC, getContext().getString(R.string.app_bluetooth_none_paired));
                            return;
                        }

                        DCSSDKDefs.DCSSDK_RESULT res = mZebraHandler.dcssdkEstablishCommunicationSession(mDcsScannerInfo.getScannerID());
                        if (res == DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS) {
                            updateScanLabel("Connected");
                        } else {
                            updateScanLabel(res.toString());
                        }
                    }
                }
            }
        });
    }

    /**
     * SDK callbacks for the barcode scanner; appearance, disappearance and session end disable the
     * finish button, while session establishment enables it.
     */
    private IDcsSdkApiDelegate mIDcsSdkApiDelegate = new IDcsSdkApiDelegate() {
        @Override
        public void dcssdkEventScannerAppeared(DCSScannerInfo dcsScannerInfo) {
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btn_finish_scan.setEnabled(false);
                }
            });
        }

        @Override
        public void dcssdkEventScannerDisappeared(int i) {
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btn_finish_scan.setEnabled(false);
                }
            });
        }

        @Override
        public void dcssdkEventCommunicationSessionEstablished(DCSScannerInfo dcsScannerInfo) {
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_connected), companyDevices.getName()));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btn_finish_scan.setEnabled(true);
                }
            });
        }

        @Override
        public void dcssdkEventCommunicationSessionTerminated(int i) {
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btn_finish_scan.setEnabled(false);
                }
            });
        }

        @Override
        public void dcssdkEventBarcode(byte[] barcodeData, int barcodeType, int scannerId) {
            BarcodeReader barcodeReader = new BarcodeReader();
            // new String(byte[]) decodes with the platform default charset.
            barcodeReader.setBarcode(new String(barcodeData));
            barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
            // Posted to mZebraDataHandler rather than handled here, so the tag is added on that
            // handler's thread instead of the SDK callback thread.
            mZebraDataHandler.obtainMessage(BARCODE_RECEIVED, barcodeReader).sendToTarget();
        }

        @Override
        public void dcssdkEventImage(byte[] bytes, int i) {
            LogUtils.d("dcssdkEventImage >> " + i);
        }

        @Override
        public void dcssdkEventVideo(byte[] bytes, int i) {
            LogUtils.d("dcssdkEventVideo >> " + i);
        }

        @Override
        public void dcssdkEventBinaryData(byte[] bytes, int i) {
            LogUtils.d("dcssdkEventBinaryData >> " + i);
        }

        @Override
        public void dcssdkEventFirmwareUpdate(FirmwareUpdateEvent firmwareUpdateEvent) {
            LogUtils.d("dcssdkEventFirmwareUpdate >> " + firmwareUpdateEvent.toString());
        }

        @Override
        public void dcssdkEventAuxScannerAppeared(DCSScannerInfo dcsScannerInfo, DCSScannerInfo dcsScannerInfo1) {
            LogUtils.d("dcssdkEventAuxScannerAppeared >> " + dcsScannerInfo.getScannerHWSerialNumber());
        }
    };

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that creates the
     * dialog and handleMessage runs there.
     */
    private Handler mZebraDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Barcodes that arrive after dispose has set mFinishReader are dropped.
            if (msg.what == BARCODE_RECEIVED && !mFinishReader) {
                BarcodeReader reader = (BarcodeReader) msg.obj;
                addTagToList(reader.getBarcode(), null, 0, AppInit.SCAN_TYPE.BARCODE, false, null, mIgnoreSameTag);
            }
        }
    };

    /**
     * Synchronized on the dialog so it cannot pick a device while connect, disconnect or dispose
     * holds the lock. It registers this dialog for reader appearance and disappearance callbacks
     * before choosing a device.
     */
    private synchronized void GetAvailableReader() {

        try {
            if (mReaders != null) {
                Readers.attach(this);

                if (mReaders.GetAvailableRFIDReaderList() != null) {
                    mAvailableRFIDReaderList = mReaders.GetAvailableRFIDReaderList();
                    if (mAvailableRFIDReaderList.size() != 0) {

                        // With a single device it is taken whatever its name; with several, the
                        // loop has no break, so the last one named MC3300… or MC3390… wins, and if
                        // none match, mReader and mReaderDevice keep their earlier values.
                        if (mAvailableRFIDReaderList.size() == 1) {
                            mReaderDevice = mAvailableRFIDReaderList.get(0);
                            mReader = mReaderDevice.getRFIDReader();
                        } else {
                            for (final ReaderDevice readerDevice : mAvailableRFIDReaderList) {
                                if (readerDevice.getName().startsWith("MC3300") || readerDevice.getName().startsWith("MC3390")) {
                                    mReaderDevice = readerDevice;
                                    mReader = readerDevice.getRFIDReader();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void RFIDReaderAppeared(ReaderDevice readerDevice) {
        // Each appearance starts a fresh connection attempt; connect returns at once with an empty
        // string when the reader is already connected.
        new ConnectionTask().execute();
    }

    @Override
    public void RFIDReaderDisappeared(ReaderDevice readerDevice) {
        // Matches the vanished device by comparing its name with the current reader's host name;
        // other devices are ignored.
        if (mReader != null && readerDevice.getName().equals(mReader.getHostName())) {
            disconnect();
        }
    }

    /**
     * Returns the text for the scan label: the connected message after a new connection, the
     * vendor message on OperationFailureException, and an empty string when the reader is already
     * connected, mReader is null or InvalidUsageException is thrown.
     */
    private synchronized String connect() {

        if (mReader != null) {
            try {
                if (!mReader.isConnected()) {
                    mReader.connect();
                    ConfigureReader();
                    // Captured in a final local because the Runnable runs later on the UI thread
                    // and can only capture effectively final variables.
                    final RFIDReader connectedReader = mReader;
                    // update on main thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btn_finish_scan.setEnabled(connectedReader != null && connectedReader.isConnected());
                        }
                    });
                    return String.format(getContext().getString(R.string.app_bluetooth_title_connected_to), mReaderDevice.getName());
                }
            } catch (InvalidUsageException e) {
                e.printStackTrace();
            } catch (OperationFailureException e) {
                e.printStackTrace();
                LogUtils.d("OperationFailureException " + e.getVendorMessage());
                String des = e.getResults().toString();
                return "Connection failed" + e.getVendorMessage() + " " + des;
            }
        }

        return "";
    }

    private synchronized void disconnect() {

        try {
            if (mReader != null) {
                // The listener is removed before disconnecting so no further read or status events
                // reach EventHandler. mReader is kept, so a later ConnectionTask can reconnect the
                // same reader.
                mReader.Events.removeEventsListener(mEventHandler);
                mReader.disconnect();
                // update on main thread
                mBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateScanLabel(getContext().getString(R.string.app_bluetooth_disconnected));
                        btn_finish_scan.setEnabled(false);
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies beeper volume, event flags, triggers, antenna 1 power and singulation, then clears
     * pre-filters; it runs only when the reader is connected, and any failure midway leaves the
     * settings before it applied.
     */
    private void ConfigureReader() {

        if (mReader == null) {
            LogUtils.d("Reader not started");
            updateScanLabel(getContext().getString(R.string.app_reader_not_started));
            return;
        }

        LogUtils.d("Configure Reader " + mReader.getHostName());
        updateScanLabel(String.format(getContext().getString(R.string.app_reader_configuring), mReader.getHostName()));

        if (mReader.isConnected()) {

            TriggerInfo tiggerInfo = new TriggerInfo();
            tiggerInfo.StartTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
            tiggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
            try {

                int vol = ApplicationSupport.getInstance().getAppSetting().getVolumeControl();
                // Volume mapping: 0 is quiet, 1–29 low, 30–59 medium, and everything else high,
                // including negative values; e.g. 45 gives MEDIUM_BEEP.
                if (vol == 0) {
                    mReader.Config.setBeeperVolume(BEEPER_VOLUME.QUIET_BEEP);
                } else if (vol > 0 && vol < 30) {
                    mReader.Config.setBeeperVolume(BEEPER_VOLUME.LOW_BEEP);
                } else if (vol >= 30 && vol < 60) {
                    mReader.Config.setBeeperVolume(BEEPER_VOLUME.MEDIUM_BEEP);
                } else {
                    mReader.Config.setBeeperVolume(BEEPER_VOLUME.HIGH_BEEP);
                }

                // One EventHandler per dialog is kept and re-added on each configure, so the
                // instance that disconnect removes is the one that was registered.
                if (mEventHandler == null) {
                    mEventHandler = new EventHandler();
                }

                mReader.Events.addEventsListener(mEventHandler);

                // * HH event
                mReader.Events.setHandheldEvent(true);

                // * tag event without attached tag data
                mReader.Events.setTagReadEvent(true);
                // Tag data is not pushed with the event, so eventReadNotify has to pull tags with
                // getReadTags.
                mReader.Events.setAttachTagDataWithReadEvent(false);

                // * set trigger mode as rfid so scanner beam will not come
                mReader.Config.setTriggerMode(ENUM_TRIGGER_MODE.RFID_MODE, true);
                // * set start and stop triggers

                mReader.Config.setStartTrigger(tiggerInfo.StartTrigger);
                // Immediate start and stop triggers mean an inventory begins on perform() and runs
                // until stop(), which EventHandler ties to trigger press and release.
                mReader.Config.setStopTrigger(tiggerInfo.StopTrigger);

                MAX_POWER = mReader.ReaderCapabilities.getTransmitPowerLevelValues().length -1;
                Antennas.AntennaRfConfig antennaRfConfig = mReader.Config.Antennas.getAntennaRfConfig(1);
                // The setting is used as an index into the power table and capped at MAX_POWER,
                // e.g. with MAX_POWER 200 a setting of 250 becomes index 200.
                antennaRfConfig.setTransmitPowerIndex(ApplicationSupport.getInstance().getAppSetting().getScanPower() <= MAX_POWER ? ApplicationSupport.getInstance().getAppSetting().getScanPower(): MAX_POWER);

                antennaRfConfig.setrfModeTableIndex(0);
                antennaRfConfig.setTari(0);
                mReader.Config.Antennas.setAntennaRfConfig(1, antennaRfConfig);

                Antennas.SingulationControl s1_singulationControl = mReader.Config.Antennas.getSingulationControl(1);
                // Session S0, inventory state A and SL_ALL apply to antenna 1 only.
                s1_singulationControl.setSession(SESSION.SESSION_S0);
                s1_singulationControl.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_A);
                s1_singulationControl.Action.setSLFlag(SL_FLAG.SL_ALL);

                mReader.Config.Antennas.setSingulationControl(1, s1_singulationControl);

                // Removes any pre-filters left on the reader so earlier filters cannot limit which
                // tags are reported.
                mReader.Actions.PreFilters.deleteAll();

            } catch (InvalidUsageException e) {
                e.printStackTrace();
            } catch (OperationFailureException e) {
                e.printStackTrace();
            }
        }
    }

    private synchronized void dispose() {

        // Set first so that tag batches and barcode messages still in flight are dropped while
        // teardown runs.
        mFinishReader = true;

        try {
            // The reader is disconnected before Readers.Dispose, and both static fields are nulled
            // so the next init_RFID builds a fresh Readers through CreateInstanceTask.
            if (mReaders != null) {
                if (mReader != null) {
                    mReader.disconnect();
                    mReader = null;
                }
                mReaders.Dispose();
                mReaders = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Each teardown part has its own try block, so a failure in one still lets the later parts
        // run.
        try {
            // The three steps stay in order: unsubscribe, end the session (only when a matching
            // scanner was found), then close.
            if (mZebraHandler != null) {
                mZebraHandler.dcssdkUnsubsribeForEvents(mNotificationEvents);
                if (mDcsScannerInfo != null)
                    mZebraHandler.dcssdkTerminateCommunicationSession(mDcsScannerInfo.getScannerID());
                mZebraHandler.dcssdkClose();
                mZebraHandler = null;
                mDcsScannerInfo = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            // Android throws IllegalArgumentException when the receiver is not registered; it is
            // caught and printed here.
            getContext().unregisterReceiver(onNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener added to the reader in ConfigureReader: read events pull tag batches, and handheld
     * trigger status events start or stop inventory.
     */
    public class EventHandler implements RfidEventsListener {

        @Override
        public void eventReadNotify(RfidReadEvents rfidReadEvents) {
            // Pulls up to 1000 queued tags from the reader, because read events carry no tag data.
            TagData[] tagData = mReader.Actions.getReadTags(1000);
            if (tagData != null) {
                for (TagData tag : tagData) {
                    // Memory bank data and relative distance are only logged; every tag still goes
                    // to AsyncDataUpdate.
                    if (tag.getOpCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ)
                        if (tag.getOpStatus() == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)
                            if (tag.getMemoryBankData().length() > 0) {
                                LogUtils.d("Mem Bank Data " + tag.getMemoryBankData());
                            }

                    if (tag.isContainsLocationInfo()) {
                        LogUtils.d("Tag relative distance " + tag.LocationInfo.getRelativeDistance());
                    }
                }
                // Runs on the thread-pool executor, so consecutive batches can be processed in
                // parallel rather than queued behind each other.
                new AsyncDataUpdate().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, tagData);
            }
        }

        @Override
        public void eventStatusNotify(RfidStatusEvents events) {
            LogUtils.d("Status Notification: " + events.StatusEventData.getStatusEventType());
            if (events.StatusEventData.getStatusEventType() == STATUS_EVENT_TYPE.HANDHELD_TRIGGER_EVENT) {
                if (events.StatusEventData.HandheldTriggerEventData.getHandheldEvent() == HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED) {
                    // Inventory start and stop run in background tasks because both methods are
                    // synchronized and call the reader.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            performInventory();
                            return null;
                        }
                    }.execute();
                }
                if (events.StatusEventData.HandheldTriggerEventData.getHandheldEvent() == HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED) {
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            stopInventory();
                            return null;
                        }
                    }.execute();
                }
            }
        }
    }

    /**
     * Synchronized with stopInventory, connect and dispose; it returns without action when no
     * reader is connected, and any Throwable from perform is printed.
     */
    public synchronized void performInventory() {

        if (!isReaderConnected()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            return;
        }

        try {
            mReader.Actions.Inventory.perform();

        } catch (Throwable e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Returns at once when no reader is connected, so it is safe to call from stopReaders before
     * the reader exists.
     */
    public synchronized void stopInventory() {

        if (!isReaderConnected()) return;

        try {
            mReader.Actions.Inventory.stop();

        } catch (Throwable e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            e.printStackTrace();
        }
    }

    private boolean isReaderConnected() {

        // mReader is null-checked before isConnected, so a disposed reader counts as not
        // connected.
        if (mReader != null && mReader.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Creates the shared Readers instance in the background, trying the serial service transport
     * first and Bluetooth when that throws InvalidUsageException.
     */
    private class CreateInstanceTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            InvalidUsageException ex = null;
            try {
                mReaders = new Readers(getContext(), ENUM_TRANSPORT.SERVICE_SERIAL);
                mAvailableRFIDReaderList = mReaders.GetAvailableRFIDReaderList();
            } catch (InvalidUsageException e) {
                ex = e;
                e.printStackTrace();
            }

            if (ex != null) {
                mReaders.Dispose();
                mReaders = null;
                mReaders = new Readers(getContext(), ENUM_TRANSPORT.BLUETOOTH);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The connection step starts from onPostExecute on the UI thread, so it begins only
            // after mReaders has been assigned.
            new ConnectionTask().execute();
        }
    }

    private class ConnectionTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            // GetAvailableReader may leave mReader null; then the failed-connect text is returned
            // instead of calling connect.
            GetAvailableReader();
            if (mReader != null)
                return connect();
            return getContext().getString(R.string.app_reader_failed_connect);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The returned text replaces the scan label, including the empty string connect
            // returns for an already connected reader.
            updateScanLabel(result);
        }
    }


    private class AsyncDataUpdate extends AsyncTask<TagData, Void, Void> {

        @Override
        protected Void doInBackground(TagData... params) {

            // mFinishReader is checked once per batch, so a batch already in its loop when dispose
            // runs is still added in full.
            if (!mFinishReader && params != null) {
                for (TagData tagData : params) {
                    final String value = tagData.getTagID();
                    // The tag ID is passed both as the value and as the second argument, and peak
                    // RSSI is cast to int.
                    addTagToList(value, tagData.getTagID(), (int) tagData.getPeakRSSI(), AppInit.SCAN_TYPE.RFID, false, null, mIgnoreSameTag);
                }
            }

            return null;
        }
    }

    /**
     * Shows the text stored under NOTIFICATIONS_TEXT as a short Toast, then aborts the broadcast,
     * which only takes effect for ordered broadcasts.
     */
    private BroadcastReceiver onNotification = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String notificationText = intent.getStringExtra(Dialog_RFID_Scanner_Zebra_MC3300xR.NOTIFICATIONS_TEXT);
            Toast.makeText(context, notificationText, Toast.LENGTH_SHORT).show();
            abortBroadcast();
        }
    };

    /**
     * Intent extra key read by onNotification.
     */
    public final static String NOTIFICATIONS_TEXT = "notifications_text";
}
