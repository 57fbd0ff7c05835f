/*
 * Drives a Zebra handheld in a scan dialog, either as an RFID inventory reader through the RFID
 * API or as a barcode scanner through the scanner-control SDK, and feeds every read into
 * addTagToList. The constructor sets up the power slider and, two seconds later, selectDevice
 * starts the readers, asking the user to pick a Bluetooth device first when no RFID reader is
 * listed. Both init paths do their work only when init_Bluetooth_Device_Local reports a true state
 * to their listener. RFID reads arrive through zebraEventHandler; barcodes arrive through the SDK
 * delegate and are then posted to mZebraDataHandler. The mFinishReader flag is cleared in
 * initReaders and set first in stop_RFID_Zebra, and it gates both read paths while stop releases
 * the reader, the SDK handler and the scanner session.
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
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_RFID_Scanner_Zebra_8500 extends Dialog_RFID_Scanner_Base {

    /**
     * Scanner connection actions, added to the IntentFilter built in the constructor.
     */
    public final static String ACTION_SCANNER_BARCODE_RECEIVED = "com.zebra.scannercontrol.barcode.received";
    public final static String ACTION_SCANNER_CONNECTED = "com.zebra.scannercontrol.connected";
    public final static String ACTION_SCANNER_DISCONNECTED = "com.zebra.scannercontrol.disconnected";
    public final static String ACTION_SCANNER_AVAILABLE = "com.zebra.scannercontrol.available";
    public final static String ACTION_SCANNER_CONN_FAILED = "com.zebra.scannercontrol.conn.failed";
    public final static String NOTIFICATIONS_TYPE = "notifications_type";
    /**
     * Extra that onNotification shows as toast text.
     */
    public final static String NOTIFICATIONS_TEXT = "notifications_text";
    public final static String NOTIFICATIONS_ID = "notifications_id";

    /**
     * Message code that the SDK delegate posts to mZebraDataHandler, and the only code that
     * handler acts on.
     */
    public final static int BARCODE_RECEIVED = 30;
    public final static int SESSION_ESTABLISHED = 31;
    public final static int SESSION_TERMINATED = 32;
    public final static int SCANNER_APPEARED = 33;
    public final static int SCANNER_DISAPPEARED = 34;
    /**
     * Scanner chosen by name in init_Zebra_Barcode; its ID opens the communication session and
     * later ends it, and stop clears it.
     */
    private DCSScannerInfo mDcsScannerInfo;
    /**
     * Filled by the SDK's available-scanner query, then searched for the first RFD8500 or RFD2000
     * name.
     */
    private ArrayList<DCSScannerInfo> mScannerInfoList = new ArrayList<>();
    /**
     * Non-null means the barcode SDK is already set up; init_Zebra_Barcode skips all setup while
     * it is set, and stop closes and clears it.
     */
    private SDKHandler mZebraHandler;
    /**
     * Bit mask of subscribed SDK events, kept so stop unsubscribes from exactly the same set.
     */
    private int mNotificationEvents = 0;
    /**
     * Connected RFID reader, taken from the first entry of the available-reader list; null before
     * init and after stop.
     */
    private RFIDReader mZebraReader;
    /**
     * Upper bound of the power slider and of the stored scan power in initReaders; for example, a
     * stored 350 shows as 300.
     */
    private final int maxPower = 300;

    public Dialog_RFID_Scanner_Zebra_8500(BaseActivity activity, CompanyDevices companyDevices, AppInit.SCAN_TYPE scanType, IDialog_Scanner iDialogScanner, Integer requestCode, boolean ignoreSameTag) {
        super(activity, companyDevices, scanType, null, iDialogScanner, requestCode, ignoreSameTag);

        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        int scanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        sb_alien_transmit_power.setMax(maxPower);
        // Stored powers below 4 fall back to 10, so 2 gives 10 and 150 gives 150; this expression
        // does not cap at maxPower, unlike the one in initReaders.
        sb_alien_transmit_power.setProgress(scanPower >= 4 ? scanPower : 10);

        IntentFilter iFilter = new IntentFilter(ACTION_SCANNER_CONNECTED);
        iFilter.addAction(ACTION_SCANNER_DISCONNECTED);
        iFilter.addAction(ACTION_SCANNER_AVAILABLE);
        iFilter.addAction(ACTION_SCANNER_CONN_FAILED);

        // After 2000 ms the timer calls selectDevice, which starts the readers; the 1000 ms ticks
        // do nothing.
        new TimerStartDeviceList(2000, 1000).start();
    }

    /******************************************************************************
     *****         Init dos leitores (RFID ou Barcode) conforme necessidade  ******
     *****************************************************************************/

    @Override
    public void initReaders() {
        try{
            // Cleared before any branch, so a flag left set by an earlier stop does not drop reads
            // from the new session.
            mFinishReader = false;
            // Only device codes D004 and D013 are driven here, compared case-insensitively; any
            // other code closes the dialog without starting a reader.
            if(!this.companyDevices.getCode().equalsIgnoreCase("D004") && !this.companyDevices.getCode().equalsIgnoreCase("D013")) {
                this.dismiss();
            } else if (mScanType.equals(AppInit.SCAN_TYPE.RFID)){
                int scanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
                // Keeps the stored power within 10 to maxPower for the slider: 2 gives 10, 150
                // gives 150 and 500 gives 300. The RFID init then uses this slider value as the
                // transmit power index.
                sb_alien_transmit_power.setProgress(scanPower<4? 10:Math.min(scanPower, maxPower));
                init_Zebra_RFID();
            } else if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE)){
                init_Zebra_Barcode();
            }
        }catch (Throwable th){
            // Any throwable from the init paths is printed and not rethrown.
            th.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        // One teardown serves both scan types, since stop_RFID_Zebra releases the RFID reader and
        // the barcode SDK alike.
        stop_RFID_Zebra();
    }

    @Override
    public void OnSettingsChange(Setting setting) {
        // Any settings change starts a 3000 ms countdown with 1000 ms ticks; the setting argument
        // itself is not read here.
        new TimerCountRestartReaders(3000, 1000).start();
    }

    /******************************************************************************
     *****         Métodos de Init da Zebra para RFID e Barcode                 ***
     *****************************************************************************/

    private void init_Zebra_RFID() {
        init_Bluetooth_Device_Local(new IBluetoothListener() {
            @Override
            public void OnBluetoothState(boolean state) {
                // All RFID setup runs inside this callback and only for a true state; a false
                // state leaves the reader untouched.
                if(state) {
                    try {
                        ArrayList<ReaderDevice> availableRFIDReaderList = new Readers().GetAvailableRFIDReaderList();

                        // When no reader is listed, the method returns silently with the finish
                        // button still disabled.
                        if (availableRFIDReaderList == null || availableRFIDReaderList.isEmpty()) {
                            return;
                        }

                        // Only the first listed reader is used, even when several are available.
                        ReaderDevice readerDevice = availableRFIDReaderList.get(0);
                        mZebraReader = readerDevice.getRFIDReader();

                        if (!mZebraReader.isConnected()) {
                            mZebraReader.connect();
                        }

                        // connect is tried once. If the reader still reports no connection, no
                        // configuration or inventory happens and finish stays disabled.
                        if (mZebraReader.isConnected()) {

                            Setting setting = ApplicationSupport.getInstance().getAppSetting();
                            int volumeControl = setting.getVolumeControl();

                            // Maps the volume setting to a beeper level: 0 gives quiet, 1 to 29
                            // low, 30 to 59 medium, and 60 or more high, as does any negative
                            // value. For example, 45 picks MEDIUM_BEEP.
                            if(volumeControl == 0)
                                mZebraReader.Config.setBeeperVolume(BEEPER_VOLUME.QUIET_BEEP);
                            else if(volumeControl > 0 && volumeControl < 30)
                                mZebraReader.Config.setBeeperVolume(BEEPER_VOLUME.LOW_BEEP);
                            else if(volumeControl >= 30 && volumeControl < 60)
                                mZebraReader.Config.setBeeperVolume(BEEPER_VOLUME.MEDIUM_BEEP);
                            else
                                mZebraReader.Config.setBeeperVolume(BEEPER_VOLUME.HIGH_BEEP);

                            // Asks the reader to report all tag fields, so values such as the peak
                            // RSSI used in eventReadNotify come with each tag.
                            com.zebra.rfid.api3.TagStorageSettings tagStorageSettings = mZebraReader.Config.getTagStorageSettings();
                            tagStorageSettings.setTagFields(TAG_FIELD.ALL_TAG_FIELDS);
                            mZebraReader.Config.setTagStorageSettings(tagStorageSettings);

                            // Clears pre-filters left on the reader so they do not limit the
                            // inventory.
                            mZebraReader.Actions.PreFilters.deleteAll();
                            // Singulation and RF settings on antenna 1 are written for D004 only;
                            // a D013 keeps whatever the reader already holds.
                            if(!companyDevices.getCode().equalsIgnoreCase("D013")) {

                                Antennas.SingulationControl singulationControl = mZebraReader.Config.Antennas.getSingulationControl(1);
                                // Sets session S1, target inventory state A and SL_ALL with
                                // state-aware singulation, then writes the result back to antenna
                                // 1.
                                singulationControl.setSession(SESSION.SESSION_S1);
                                singulationControl.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_A);
                                singulationControl.Action.setSLFlag(SL_FLAG.SL_ALL);
                                singulationControl.Action.setPerformStateAwareSingulationAction(true);

                                mZebraReader.Config.Antennas.setSingulationControl(1, singulationControl);

                                int mTransmitPower = (setting.getScanPower() != 0) ? setting.getScanPower() : 0;

                                Antennas.AntennaRfConfig rfConfig = mZebraReader.Config.Antennas.getAntennaRfConfig(1);
                                // The transmit power index comes from the slider rather than the
                                // stored setting, so the value limited in initReaders is what
                                // reaches the reader. The mode table index, frequency index and
                                // tari are fixed.
                                rfConfig.setrfModeTableIndex(3L);
                                rfConfig.setTransmitPowerIndex(sb_alien_transmit_power.getProgress());
                                rfConfig.setTransmitFrequencyIndex(4);
                                rfConfig.setTari(0L);
                                mZebraReader.Config.Antennas.setAntennaRfConfig(1, rfConfig);
                            }

                            mZebraReader.Config.setLedBlinkEnable(true);
                            // Saves the configuration made above on the reader before events are
                            // wired.
                            mZebraReader.Config.saveConfig();

                            // The listener is registered and the event kinds are enabled before
                            // perform, so reads from the start of the inventory reach
                            // zebraEventHandler.
                            mZebraReader.Events.addEventsListener(zebraEventHandler);
                            mZebraReader.Events.setInventoryStartEvent(true);
                            mZebraReader.Events.setInventoryStopEvent(true);
                            mZebraReader.Events.setTagReadEvent(true);
                            mZebraReader.Events.setReaderDisconnectEvent(true);

                            // Starts the inventory, which runs until stop_RFID_Zebra calls
                            // Inventory.stop.
                            mZebraReader.Actions.Inventory.perform();

                            // Finish is enabled only once the inventory has started.
                            btn_finish_scan.setEnabled(true);
                        }
                    } catch (OperationFailureException operationFailureException) {
                        // An API failure closes the dialog and reports a GENERIC error, using the
                        // vendor's message or, when that is empty, a fallback string resource.
                        dismiss();
                        String vendorMessage = operationFailureException.getVendorMessage();
                        if(StringUtils.isEmpty(vendorMessage))
                            vendorMessage = getContext().getString(R.string.app_scanner_dialog_nordalio_no_battery);

                        mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.GENERIC, vendorMessage);
                    } catch (Exception ex) {
                        // Other exceptions are only printed, leaving the dialog open with finish
                        // disabled.
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    private void init_Zebra_Barcode() {

        init_Bluetooth_Device_Local(new IBluetoothListener() {
            @Override
            public void OnBluetoothState(boolean state) {
                if(state) {

                    // Setup runs once per handler lifetime: while mZebraHandler is set, a second
                    // call neither rescans nor reconnects until stop clears it.
                    if (mZebraHandler == null) {
                        //initialize Symbol DCS SDK
                        mZebraHandler = new SDKHandler(getContext());
                        //by default enable available scanners detection
                        mZebraHandler.dcssdkEnableAvailableScannersDetection(true);
                        //set operational mode as Bluetooth
                        mZebraHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL);
                        //set operational mode as SNAPI
                        mZebraHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_SNAPI);
                        //set operational mode as BLE
                        mZebraHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_LE);
                        //set operational delegates
                        mZebraHandler.dcssdkSetDelegate(mIDcsSdkApiDelegate);
                        //get available scanner list
                        mZebraHandler.dcssdkGetAvailableScannersList(mScannerInfoList);

                        //subscribe for notifications of event
                        mNotificationEvents = 0;

                        // OR-ing the event values builds one mask covering appearance,
                        // disappearance, session start and end, and barcode data.
                        mNotificationEvents |= DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SCANNER_APPEARANCE.value;
                        mNotificationEvents |= DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SCANNER_DISAPPEARANCE.value;
                        mNotificationEvents |= DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SESSION_ESTABLISHMENT.value;
                        mNotificationEvents |= DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SESSION_TERMINATION.value;
                        mNotificationEvents |= DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_BARCODE.value;

                        mZebraHandler.dcssdkSubsribeForEvents(mNotificationEvents);

                        if (mScannerInfoList != null) {

                            System.out.println(mScannerInfoList);
                            // Reset so no stale choice survives. Only the first scanner in list
                            // order whose name starts with RFD8500 or RFD2000 is taken.
                            mDcsScannerInfo = null;
                            for (DCSScannerInfo dcsScannerInfo : mScannerInfoList) {
                                if (dcsScannerInfo.getScannerName().startsWith("RFD8500") || dcsScannerInfo.getScannerName().startsWith("RFD2000")) {
                                    mDcsScannerInfo = dcsScannerInfo;
                                    break;
                                }
                            }

                            // With no match, an error is reported and the method returns, but the
                            // SDK handler stays set, so later calls skip setup until
                            // stop_RFID_Zebra has run.
                            if(mDcsScannerInfo == null) {
                                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.GENERIC, getContext().getString(R.string.app_bluetooth_none_paired));
                                return;
                            }

                            // The result only changes the label; the finish button follows the
                            // session established and terminated callbacks instead.
                            DCSSDKDefs.DCSSDK_RESULT result = mZebraHandler.dcssdkEstablishCommunicationSession(mDcsScannerInfo.getScannerID());
                            if (result == DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS)
                                updateScanLabel("Connected" );
                            else
                                updateScanLabel(result.toString() );
                        }
                    }
                }
            }
        });
    }

    /******************************************************************************
     *****                 Métodos para escuta de leitura - RFID               ***
     *****************************************************************************/

    private RfidEventsListener zebraEventHandler = new RfidEventsListener() {
        @Override
        public void eventReadNotify(RfidReadEvents e) {
            // Reads arriving after stop has set mFinishReader are ignored. The flag is checked
            // again after the fetch because stop can run in between.
            if(mFinishReader)
                return;
            // Fetches at most 100 tags per notification. Each tag ID is passed as both value and
            // ID, with its peak RSSI cast to int.
            TagData[] myTags = mZebraReader.Actions.getReadTags(100);
            if(!mFinishReader && myTags != null) {
                for (TagData tag : myTags) {
                    addTagToList(tag.getTagID(), tag.getTagID(), (int) tag.getPeakRSSI(), AppInit.SCAN_TYPE.RFID, false, null, mIgnoreSameTag);
                }
            }
        }
        // Status events, including the disconnect event enabled at init, are received but not
        // acted on.
        @Override
        public void eventStatusNotify(RfidStatusEvents rfidStatusEvents) {
        }
    };

    /******************************************************************************
     *****                 Métodos para escuta de leitura - Barcode            ***
     *****************************************************************************/

    private Handler mZebraDataHandler = new Handler() {

        // Built with no looper argument, so it runs on the looper of the thread that created the
        // dialog; barcodes from the SDK delegate reach addTagToList through here.
        public void handleMessage(android.os.Message msg) {
            // Only BARCODE_RECEIVED is handled, and barcodes arriving after stop are dropped.
            if(msg.what == BARCODE_RECEIVED){
                if(mFinishReader)
                    return;
                BarcodeReader br = (BarcodeReader) msg.obj;
                // A barcode has no separate ID or RSSI, so null and 0 are passed.
                addTagToList(br.getBarcode(), null, 0, AppInit.SCAN_TYPE.BARCODE, false, null, mIgnoreSameTag);
            }
        }
    };

    /******************************************************************************
     *****                             Classes Inner...                        ****
     *****************************************************************************/
    class TimerStartDeviceList extends CountDownTimer{

        TimerStartDeviceList(long start, long interval){ super(start, interval);}

        @Override
        public void onTick(long millisUntilFinished) { }

        /**
         * Fires once, after the full countdown; only then does device selection begin.
         */
        @Override
        public void onFinish() {
            selectDevice();
        }
    }

    /******************************************************************************
     *****         Métodos de Destruição do Reader conforme   necessidade      ****
     *****************************************************************************/

    private void stop_RFID_Zebra() {
        // Set first so that reads arriving during teardown are dropped by both listeners.
        mFinishReader = true;
        try{
            if(mZebraReader != null){
                try{
                    mZebraReader.Actions.Inventory.stop();
                    mZebraReader.disconnect();
                } catch (Throwable th) { th.printStackTrace(); }
                // If the reader still reports a connection after the first stop and disconnect,
                // the pair is tried once more before the reference is cleared.
                if(mZebraReader.isConnected()) {
                    try {
                        mZebraReader.Actions.Inventory.stop();
                        mZebraReader.disconnect();
                    } catch (Throwable th) { th.printStackTrace(); }
                }
                // Cleared even when disconnect failed, so a later init fetches the reader again.
                mZebraReader = null;
            }

            // The barcode SDK is torn down also when no scanner was picked; only the session end
            // needs one.
            if(mZebraHandler != null){
                // Unsubscribes the same mask that was subscribed, then closes the SDK.
                mZebraHandler.dcssdkUnsubsribeForEvents(mNotificationEvents);
                if(mDcsScannerInfo != null)
                    mZebraHandler.dcssdkTerminateCommunicationSession(mDcsScannerInfo.getScannerID());
                mZebraHandler.dcssdkClose();
                mZebraHandler = null;
                mDcsScannerInfo = null;
            }
        }catch (Throwable th){
            th.printStackTrace();
        }
        try{
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch keeps that inside stop.
            this.getContext().unregisterReceiver(onNotification);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /******************************************************************************
     *****         Métodos internos para controle intrinsico do e do referente UI/UX conforme   necessidade         ****
     *****************************************************************************/

    private BroadcastReceiver onNotification = new BroadcastReceiver(){
        // Shows the NOTIFICATIONS_TEXT extra as a short toast, then aborts the broadcast so that,
        // when it is ordered, lower-priority receivers do not get it.
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, intent.getStringExtra(NOTIFICATIONS_TEXT), Toast.LENGTH_SHORT).show();
            abortBroadcast();
        }
    };

    /******************************************************************************
     *****         Métodos de Call Back de Conexao do leitor Zebra na UI      ****
     *****************************************************************************/


    private IDcsSdkApiDelegate mIDcsSdkApiDelegate = new IDcsSdkApiDelegate() {
        @Override
        public void dcssdkEventScannerAppeared(DCSScannerInfo dcsScannerInfo) {
            // Appearance alone does not connect: the label says not connected and finish stays
            // disabled until a session is established.
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btn_finish_scan.setEnabled(false);
                }
            });
        }

        @Override
        public void dcssdkEventScannerDisappeared(int scannerId) {
            // Losing the scanner resets the label and disables finish on the UI thread.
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
            // The only callback that enables finish in barcode mode.
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_connected), companyDevices.getName()));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btn_finish_scan.setEnabled(true);
                }
            });
        }

        @Override
        public void dcssdkEventCommunicationSessionTerminated(int scannerId) {
            // Ending the session disables finish again.
            updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btn_finish_scan.setEnabled(false);
                }
            });
        }

        @Override
        public void dcssdkEventBarcode(byte[] barcodeData, int barcodeType, int scannerID) {
            BarcodeReader br = new BarcodeReader();
            // Decodes the bytes with the platform default charset. barcodeType is not kept; the
            // stored type is BARCODE.
            br.setBarcode(new String(barcodeData));
            br.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
            // Posts to mZebraDataHandler so addTagToList runs on that handler's thread rather than
            // the SDK callback thread.
            mZebraDataHandler.obtainMessage(Dialog_RFID_Scanner_Zebra_8500.BARCODE_RECEIVED, br).sendToTarget();
        }

        @Override
        public void dcssdkEventImage(byte[] bytes, int i) {
            // Image, video, binary data, firmware and auxiliary scanner events are only logged.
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

    private void selectDevice(){
        // The device picker is the default.
        boolean showDevices = true;
        try {
            ArrayList<ReaderDevice> devices = new Readers().GetAvailableRFIDReaderList();
            // The picker is skipped only when the RFID API lists at least one reader; an empty
            // list, a null list or any throwable shows it. The check runs in barcode mode too.
            showDevices = !(devices != null && !devices.isEmpty());
        }catch (Throwable th){
            showDevices = true;
        }
        if(showDevices) {
            new BluetoothDeviceListDialog(getContext(), new BluetoothDeviceListDialog.IBluetoothDeviceListDialog() {
                @Override
                public void OnDeviceSelected(BluetoothDeviceModel device) {
                    // A null selection leaves the readers unstarted, and the chosen device is not
                    // passed on to initReaders.
                    if (device != null) {
                        initReaders();
                    }
                }
            }).show();
        }else{
            // A listed reader starts the readers directly, without asking the user.
            initReaders();
        }
    }
}
